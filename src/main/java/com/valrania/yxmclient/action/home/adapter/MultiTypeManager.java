/*
 * Keeps two parallel lists, item classes and their handlers, so a class's index in the first is
 * both its view type and its handler's index in the second.
 */
package com.valrania.yxmclient.action.home.adapter;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeManager {

    private List<Class> itemClazz;
    private List<MultiItemViewType> itemType;

    public MultiTypeManager(){
        itemClazz = new ArrayList<>();
        itemType = new ArrayList<>();
    }

    public void addType(Class clazz,MultiItemViewType type){
        // Null arguments are rejected at once, so the parallel lists never hold null entries.
        if(clazz == null || type == null){
            throw new RuntimeException("type is null");
        }
        if(itemClazz.contains(clazz)) {
            int index = itemClazz.indexOf(clazz);
            itemType.set(index,type);
        }else{
            itemClazz.add(clazz);
            itemType.add(type);
        }
    }

    public int getTypeIndex(Class clazz){
        int index = itemClazz.indexOf(clazz);
        // With no exact match, the first registered class that the item's class is assignable to
        // wins, so registration order matters; with no match at all the result is -1, and
        // getItemByType or getItemByClazz then throws IndexOutOfBoundsException from
        // ArrayList.get.
        if(index < 0){
            for (int i = 0; i < itemClazz.size(); i++) {
                if(itemClazz.get(i).isAssignableFrom(clazz)){
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    public MultiItemViewType getItemByType(int type){
        return itemType.get(type);
    }

    public MultiItemViewType getItemByClazz(Class clazz){
        return itemType.get(getTypeIndex(clazz));
    }
}
