/*
 * Serializable wrapper that keeps a ranking list as a single object.
 */
package com.valrania.yxmclient.action.home.model;

import java.io.Serializable;
import java.util.List;

public class DoctorRankBeanList implements Serializable {

    /**
     * The element type is HomeDoctorBean.DoctorsBean, not DoctorRankBean.
     */
    public List<HomeDoctorBean.DoctorsBean> rank;

    public DoctorRankBeanList(List<HomeDoctorBean.DoctorsBean> rank) {
        this.rank = rank;
    }

}
