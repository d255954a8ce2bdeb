// Stand-in for CityPicker 1.x (com.zaaach.citypicker.CityPickerActivity): lists cities (the located city handed in
// as "cityName" first), filters them by the search box, and returns the tapped one as the "picked_city" extra with
// RESULT_OK. Views are made in code; the city list is a fixed list of major cities.
package com.zaaach.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CityPickerActivity extends Activity {

    public static final String KEY_PICKED_CITY = "picked_city";

    /**
     * The library lists every city from its own data with pinyin and a letter index; here the list
     * holds only these names, and the search matches part of the Chinese name only, never pinyin.
     */
    private static final String[] CITIES = {
            "北京", "长春", "长沙", "成都", "重庆", "大连", "福州", "广州", "贵阳", "哈尔滨", "海口", "杭州", "合肥",
            "呼和浩特", "济南", "昆明", "拉萨", "兰州", "南昌", "南京", "南宁", "宁波", "青岛", "厦门", "上海", "深圳",
            "沈阳", "石家庄", "苏州", "太原", "天津", "乌鲁木齐", "无锡", "武汉", "西安", "西宁", "银川", "郑州"};

    private final List<String> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView back = new TextView(this);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(back);

        TextView title = new TextView(this);
        title.setText("选择城市");
        root.addView(title);

        EditText search = new EditText(this);
        search.setHint("输入城市名");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString().trim());
            }
        });
        root.addView(search);

        final String located = getIntent().getStringExtra("cityName");
        if (!TextUtils.isEmpty(located)) {
            TextView locatedView = new TextView(this);
            locatedView.setText("当前定位城市：" + located);
            locatedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(located);
                }
            });
            root.addView(locatedView);
        }

        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, shown);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(shown.get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        filter("");
    }

    private void filter(String key) {
        shown.clear();
        for (String city : CITIES) {
            if (key.isEmpty() || city.contains(key)) {
                shown.add(city);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void pick(String city) {
        setResult(RESULT_OK, new Intent().putExtra(KEY_PICKED_CITY, city));
        finish();
    }
}
