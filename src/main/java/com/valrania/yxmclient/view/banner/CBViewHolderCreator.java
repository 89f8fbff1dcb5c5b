/*
 * Factory interface whose single method returns a holder of the given type.
 */
package com.valrania.yxmclient.view.banner;

/**
 * 自定义holder接口
 */
public interface CBViewHolderCreator<Holder>{

    Holder createHolder();
}
