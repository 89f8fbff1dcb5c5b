/*
 * Pairs a HomeNewChannelFragment with an int position. Both are set at construction and exposed
 * only through getters, so they never change afterward.
 */
package com.valrania.yxmclient.action.home.fragment.newHomeFragment;

public class EventModel {

    private  HomeNewChannelFragment  homeNewChannelFragment;
    private  int position;

    public EventModel(HomeNewChannelFragment homeNewChannelFragment, int position) {
        this.homeNewChannelFragment = homeNewChannelFragment;
        this.position = position;
    }

    public HomeNewChannelFragment getHomeNewChannelFragment() {
        return homeNewChannelFragment;
    }


    public int getPosition() {
        return position;
    }

}
