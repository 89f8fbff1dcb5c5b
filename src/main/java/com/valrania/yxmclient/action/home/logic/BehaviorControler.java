/*
 * Keeps BehaviorBean rows in a greenDAO table behind a singleton, and reads them back as a list,
 * as a Gson JSON string, or as the first row matching a tag id and type. getInstance(Context) must
 * run before any other method, because it is the only place that sets the session and the static
 * DAO they all use.
 */
package com.valrania.yxmclient.action.home.logic;

import android.content.Context;

import com.google.gson.Gson;
import com.valrania.greendao.BehaviorBean;
import com.valrania.greendao.BehaviorBeanDao;
import com.valrania.yxmclient.base.BaseGreenDaoControler;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BehaviorControler extends BaseGreenDaoControler {

    private static BehaviorControler instance;
    private static BehaviorBeanDao behaviorBeanDao;

    private BehaviorControler() {
    }

    public static BehaviorControler getInstance(Context context) {
        if (instance == null) {
            synchronized (BehaviorControler.class) {
                if (instance == null) {
                    instance = new BehaviorControler();
                }
            }
            // Runs only on a call that found instance null. mDaoSession is assigned from a static
            // method, so it is a static field of the base class, and ChannelControler writes it
            // too.
            mDaoSession = getDaoSession(context);
            behaviorBeanDao = mDaoSession.getBehaviorBeanDao();
        }
        return instance;
    }

    @Override
    public void clearAllData() {
        behaviorBeanDao.deleteAll();
    }

    @Override
    public List<BehaviorBean> getAllData() {
        QueryBuilder<BehaviorBean> qb = behaviorBeanDao.queryBuilder();
        return qb.list();
    }

    public String getAllJsonData(){
        List<BehaviorBean> list = getAllData();
        if(list != null && list.size() > 0) {
            // Queries the table a second time. Gson writes the list as a JSON array, so three rows
            // give three objects. An empty table gives "" rather than "[]".
            return new Gson().toJson(getAllData());
        }else{
            return "";
        }
    }

    @Override
    public void addData(Object object) {
        behaviorBeanDao.insertOrReplace((BehaviorBean) object);
    }

    public BehaviorBean getAssignData(int tagId, String type) {
        QueryBuilder<BehaviorBean> qb = behaviorBeanDao.queryBuilder().where(BehaviorBeanDao.Properties.TagId.eq(tagId), BehaviorBeanDao.Properties.Type.eq(type));
        // Each qb.list() call runs the query again. If no row has tagId 5 and type "a", the result
        // is null.
        BehaviorBean itemBeen = qb.list() != null && qb.list().size() > 0 ? qb.list().get(0) : null;
        return itemBeen;
    }

}
