/*
 * Keeps ChannelItemBean rows in a greenDAO table behind a singleton, which getInstance(Context)
 * must set up first. The sort column splits the channels: getAllData returns rows whose sort is
 * not "2", and getSelectData returns only rows whose sort is "1". Selected channels therefore
 * appear in both lists.
 */
package com.valrania.yxmclient.action.home.logic;

import android.content.Context;

import com.valrania.greendao.ChannelItemBean;
import com.valrania.greendao.ChannelItemBeanDao;
import com.valrania.yxmclient.base.BaseGreenDaoControler;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ChannelControler extends BaseGreenDaoControler {

    private static ChannelControler instance;
    private static ChannelItemBeanDao channelDao;

    private ChannelControler() {
    }

    public static ChannelControler getInstance(Context context) {
        if (instance == null) {
            synchronized (ChannelControler.class) {
                if (instance == null) {
                    instance = new ChannelControler();
                }
            }
            mDaoSession = getDaoSession(context);
            channelDao = mDaoSession.getChannelItemBeanDao();
        }
        return instance;
    }

    @Override
    public void clearAllData() {
        channelDao.deleteAll();
    }

    /**
     * 获取所有频道（排除 sort 为 "2" 的）
     */
    @Override
    public List<ChannelItemBean> getAllData() {
        // SQL <> never matches NULL, so rows with a null sort are left out here as well as from
        // getSelectData.
        QueryBuilder<ChannelItemBean> qb = channelDao.queryBuilder().where(ChannelItemBeanDao.Properties.Sort.notEq("2"));
        return qb.list();
    }

    public List<ChannelItemBean> getSelectData() {
        QueryBuilder<ChannelItemBean> qb = channelDao.queryBuilder().where(ChannelItemBeanDao.Properties.Sort.eq("1"));
        return qb.list();
    }

    @Override
    public void addData(Object object) {
        // A row with the same key is overwritten. Any object that is not a ChannelItemBean throws
        // ClassCastException.
        channelDao.insertOrReplace((ChannelItemBean) object);
    }

    public void deleteItem(ChannelItemBean bean) {
        channelDao.delete(bean);
    }
}
