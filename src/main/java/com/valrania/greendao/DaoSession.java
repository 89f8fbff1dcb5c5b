/*
 * Sets up a greenDAO session over one database with a DAO for ChannelItemBean and one for
 * BehaviorBean. The constructor copies each DAO's config from the shared map, gives the copy an
 * identity scope of the requested type, builds the DAO on it and registers it by entity class.
 * clear later empties those same scopes.
 */
package com.valrania.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

@SuppressWarnings("unchecked")
public class DaoSession extends AbstractDaoSession {

     private final ChannelItemBeanDao channelItemBeanDao;
     private final BehaviorBeanDao behaviorBeanDao;

    private final DaoConfig channelItemBeanDaoConfig;
     private final DaoConfig behaviorBeanDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope out of the config held in the shared map; a
        // map without this DAO class makes get return null and throws here.
        channelItemBeanDaoConfig = daoConfigMap.get(ChannelItemBeanDao.class).clone();
        channelItemBeanDaoConfig.initIdentityScope(type);

        behaviorBeanDaoConfig = daoConfigMap.get(BehaviorBeanDao.class).clone();
        behaviorBeanDaoConfig.initIdentityScope(type);

        channelItemBeanDao = new ChannelItemBeanDao(channelItemBeanDaoConfig, this);
        behaviorBeanDao = new BehaviorBeanDao(behaviorBeanDaoConfig, this);

        registerDao(ChannelItemBean.class, channelItemBeanDao);
        registerDao(BehaviorBean.class, behaviorBeanDao);
    }
    
    /**
     * Drops cached entities from both identity scopes, while the DAOs stay usable.
     */
    public void clear() {
        channelItemBeanDaoConfig.clearIdentityScope();
        behaviorBeanDaoConfig.clearIdentityScope();
    }

    public ChannelItemBeanDao getChannelItemBeanDao() {
        return channelItemBeanDao;
    }

    public BehaviorBeanDao getBehaviorBeanDao() {
        return behaviorBeanDao;
    }

}
