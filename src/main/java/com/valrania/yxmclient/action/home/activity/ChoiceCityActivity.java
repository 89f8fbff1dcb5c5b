/*
 * Builds two RecyclerViews: provinces from CityDataUtil and, next to them, the cities of the
 * picked province, which showCities rebuilds on every province tap. At start it searches every
 * province for the city id saved in PDFConfig, pre-selects that province and city, and falls back
 * to the first province when nothing matches. choiceCity is the one step that changes the
 * location. It is reached from the all-country entry or from a city tap.
 */
package com.valrania.yxmclient.action.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.CityListAdapter;
import com.valrania.yxmclient.action.home.adapter.ProvinceListAdapter;
import com.valrania.yxmclient.action.home.model.CityModel;
import com.valrania.yxmclient.action.home.model.ProvinceModel;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseRecycleAdapter;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CityDataUtil;
import com.valrania.yxmclient.utils.EventType;
import com.valrania.yxmclient.utils.PDFConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 选择城市：左边省份，右边所选省份的城市。点城市或“全国”后存为当前城市（PDFConfig.putLocaInfo），
 * 发 EventType.CHANGE_CITY 让各页面刷新，然后关闭。
 */
public class ChoiceCityActivity extends BaseAppCompatActivity {

    private RecyclerView rvCity;
    private ProvinceListAdapter provinceListAdapter;
    private CityListAdapter cityListAdapter;
    private List<ProvinceModel> provinceList;

    @Override
    protected int getLayout() {
        return R.layout.activity_choice_city;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("选择城市");
        findViewById(R.id.lay_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Index 0 holds the saved city name, shown as the current city, and index 1 holds its id,
        // which the search below matches against.
        final String[] lastLoca = PDFConfig.getInstance().getLastLoca();
        ((TextView) findViewById(R.id.tv_current_city)).setText("当前城市：" + lastLoca[0]);
        findViewById(R.id.tv_all_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The all-country choice is stored under the id "0".
                choiceCity("全国", "0");
            }
        });

        provinceList = CityDataUtil.getCityData();
        RecyclerView rvProvince = (RecyclerView) findViewById(R.id.rv_province);
        rvProvince.setLayoutManager(new LinearLayoutManager(mContext));
        rvCity = (RecyclerView) findViewById(R.id.rv_city);
        rvCity.setLayoutManager(new LinearLayoutManager(mContext));
        provinceListAdapter = new ProvinceListAdapter(mContext, provinceList, R.layout.city_title_item);
        // Tapping a province only switches the city list. Nothing is saved until a city or the
        // all-country entry is chosen.
        provinceListAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showCities(position);
            }
        });
        rvProvince.setAdapter(provinceListAdapter);

        // 打开时选中当前城市所在的省份和城市，“全国”时选中第一个省份
        int provincePosition = 0;
        // -1 means no match yet, and the outer loop stops once a city is found. For example, a
        // saved id at the fifth city of the third province gives provincePosition 2 and
        // cityPosition 4. After choosing the all-country entry nothing matches, so the first
        // province is shown with no city checked.
        int cityPosition = -1;
        for (int i = 0; i < provinceList.size() && cityPosition < 0; i++) {
            List<CityModel> cities = provinceList.get(i).getCityList();
            for (int j = 0; j < cities.size(); j++) {
                if (cities.get(j).getId().equals(lastLoca[1])) {
                    provincePosition = i;
                    cityPosition = j;
                    break;
                }
            }
        }
        // This guards an empty province list, where showCities(0) would have no province to read.
        // showCities has to run before setItemChecked because it is what creates cityListAdapter.
        if (provinceList.size() > 0) {
            showCities(provincePosition);
            rvProvince.scrollToPosition(provincePosition);
            if (cityPosition >= 0) {
                cityListAdapter.setItemChecked(cityPosition);
                rvCity.scrollToPosition(cityPosition);
            }
        }
    }

    /**
     * 选中省份并列出其城市；每个省份用新的城市适配器，选中状态不会带到别的省份
     */
    private void showCities(int position) {
        provinceListAdapter.setItemChecked(position);
        // cities is final so that the click handler below indexes the same list this adapter
        // shows.
        final List<CityModel> cities = provinceList.get(position).getCityList();
        cityListAdapter = new CityListAdapter(mContext, cities, R.layout.city_content_item);
        cityListAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped city is marked checked before choiceCity closes the activity.
                cityListAdapter.setItemChecked(position);
                CityModel cityModel = cities.get(position);
                choiceCity(cityModel.getName(), cityModel.getId());
            }
        });
        rvCity.setAdapter(cityListAdapter);
    }

    private void choiceCity(String city, String cityId) {
        PDFConfig.getInstance().putLocaInfo(city, cityId);
        // The new city is saved before the event is posted, so a subscriber that reads PDFConfig
        // when it gets the event sees the new city.
        EventBus.getDefault().post(EventType.CHANGE_CITY);
        finish();
    }

    @Override
    protected void onResponsed(GoRequest req) {

    }
}
