/*
 * Nested region tree: each city entry has a name, an int type and a list of Sub nodes, and each
 * Sub nests its own sub list of the same type.
 */
package com.valrania.yxmclient.action.personal.model;

import java.util.List;

public class AddressModel {

    public List<CityEntity> city;

    public static class CityEntity {

        public int type;

        public String name;
        public List<Sub> sub;

        public static class Sub {

            public int type;

            public String name;
            public List<Sub> sub;
        }
    }

}
