/*
 * Binds the list passed in, which it changes in place: each saved city row has a delete icon, and
 * the final "-1" row opens a picker. The picker is built from the area data and groups districts
 * under their province names. A confirmed choice is checked against the saved ids, inserted before
 * the placeholder, saved, and returned to the host activity, which is then finished. Deleting also
 * saves, so the stored JSON follows every change made here.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather.WeatherAreaEntity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather.WeatherProCityAddressEntity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 天气城市管理: 已添加的城市(可删除), 最后一项 id 为 "-1" 是添加城市;
 * 城市存在 SP 的 user_id + "add_city_json_data", 添加后带 cityId 回到天气主页
 */
public class AddCityWeatherAdapter extends RecyclerView.Adapter<AddCityWeatherAdapter.CityHolder> {
    private Activity mContext;
    private List<WeatherProCityAddressEntity> list;
    /**
     * Kept in a field so the finish and cancel buttons built inside the picker's custom layout can
     * reach the picker after build().
     */
    private OptionsPickerView<String> pvOptions;

    public AddCityWeatherAdapter(Activity context, List<WeatherProCityAddressEntity> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityHolder(LayoutInflater.from(mContext).inflate(R.layout.item_weather_add_city, parent, false));
    }

    @Override
    public void onBindViewHolder(CityHolder holder, final int position) {
        final WeatherProCityAddressEntity entity = list.get(position);
        // The placeholder row hides the delete icon, and a tap anywhere on the row opens the
        // picker.
        if ("-1".equals(entity.getId())) {
            holder.city_tv.setText("添加城市");
            holder.delete_iv.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCityPicker();
                }
            });
        } else {
            holder.city_tv.setText(entity.getCity() + "-" + entity.getDistrict());
            holder.delete_iv.setVisibility(View.VISIBLE);
            // Clears any listener left from when this recycled view showed the placeholder, so a
            // city row does not open the picker.
            holder.itemView.setOnClickListener(null);
            holder.delete_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entity bound to this row, rewrites the stored JSON, and then
                    // redraws the whole list.
                    list.remove(entity);
                    save();
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 省 - 区 两级选择, 数据来自 area.json
     */
    private void showCityPicker() {
        final List<WeatherAreaEntity> areas = WeatherHomeActivity.getStates(mContext);
        // A null or empty result shows a toast and returns, so no empty picker is shown.
        if (areas == null || areas.size() == 0) {
            Toast.makeText(mContext, "城市数据加载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        final List<String> provinces = new ArrayList<>();
        final List<List<String>> districts = new ArrayList<>();
        final List<List<WeatherAreaEntity>> areaItems = new ArrayList<>();
        // Provinces are grouped in the order they first appear; districts and areaItems share the
        // province index i, so the picker's indexes lead back to the chosen entity. Example: areas
        // in provinces P, Q, P give provinces [P, Q], districts [[first, third], [second]].
        for (WeatherAreaEntity area : areas) {
            int i = provinces.indexOf(area.getFprovince_cn());
            if (i < 0) {
                provinces.add(area.getFprovince_cn());
                districts.add(new ArrayList<String>());
                areaItems.add(new ArrayList<WeatherAreaEntity>());
                i = provinces.size() - 1;
            }
            districts.get(i).add(area.getName());
            areaItems.get(i).add(area);
        }
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the province index and options2 the district index; options3 is not
                // used by a two-level picker.
                addCity(areaItems.get(options1).get(options2));
            }
        }).setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
            @Override
            public void customLayout(View v) {
                ((TextView) v.findViewById(R.id.title_pickerView)).setText("添加城市");
                v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData calls the select listener with the current wheel positions,
                        // which runs addCity; dismiss then closes the picker.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    }
                });
                v.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions.dismiss();
                    }
                });
            }
        }).build();
        // Only two lists are given, so the picker shows just a province wheel and a district
        // wheel.
        pvOptions.setPicker(provinces, districts);
        pvOptions.show();
    }

    private void addCity(WeatherAreaEntity area) {
        for (WeatherProCityAddressEntity entity : list) {
            // Duplicates are found by comparing the area's fid with each saved id, the placeholder
            // row included.
            if (area.getFid().equals(entity.getId())) {
                Toast.makeText(mContext, "该城市已添加", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        WeatherProCityAddressEntity entity = new WeatherProCityAddressEntity();
        entity.setId(area.getFid());
        entity.setProvince(area.getFprovince_cn());
        entity.setCity(area.getFcity_cn());
        entity.setDistrict(area.getName());
        // 添加城市项始终在最后
        list.add(list.size() - 1, entity);
        // Example: [A, B, -1] becomes [A, B, new, -1], and save then stores A, B and new.
        save();
        // The name sent back is built as city-district, the same way the rows show it.
        mContext.setResult(Activity.RESULT_OK, new Intent().putExtra("cityId", entity.getId()).putExtra("name", entity.getCity() + "-" + entity.getDistrict()));
        // The adapter finishes its host activity, so each visit can add at most one city.
        mContext.finish();
    }

    private void save() {
        List<WeatherProCityAddressEntity> cities = new ArrayList<>();
        for (WeatherProCityAddressEntity entity : list) {
            // The placeholder is left out of what is stored; addCity inserts at size minus one, so
            // the list it works on needs the placeholder at the end.
            if (!"-1".equals(entity.getId())) {
                cities.add(entity);
            }
        }
        String user_id = SPUtils.get(mContext, "user_id", "").toString();
        SPUtils.put(mContext, user_id + "add_city_json_data", JSON.toJSONString(cities));
    }

    /**
     * Holds the row's two views, looked up once for each inflated row.
     */
    static class CityHolder extends RecyclerView.ViewHolder {
        TextView city_tv;
        ImageView delete_iv;

        CityHolder(View itemView) {
            super(itemView);
            city_tv = (TextView) itemView.findViewById(R.id.city_tv);
            delete_iv = (ImageView) itemView.findViewById(R.id.delete_iv);
        }
    }
}
