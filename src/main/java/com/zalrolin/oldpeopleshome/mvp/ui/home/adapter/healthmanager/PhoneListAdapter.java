/*
 * Adapts a contact list to a ListView grouped by first letter, with a letter header above the
 * first contact of each run. The constructor precomputes where each letter's run starts so
 * getLetterPosition can return that index. getView compares each contact's letter with the
 * previous one to decide whether to show the header. The list is expected to arrive already
 * ordered by initial, since nothing here sorts it. Name taps are forwarded by position to the
 * OnCityClickListener.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.ContactInfo;
import com.zaaach.citypicker.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 按首字母分组的联系人列表适配器
 */
public class PhoneListAdapter extends BaseAdapter {
    private List<ContactInfo> mContacts;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Maps each first letter to the index where its run starts.
     */
    private HashMap<String, Integer> letterIndexes;
    /**
     * Has one slot per contact. Only slots that start a new letter are filled, and the rest stay
     * null.
     */
    private String[] sections;
    // 111 表示正在定位
    private int locateState = 111;
    /**
     * Set together with the state by updateLocateState.
     */
    private String  locatedCity;


    public PhoneListAdapter(Context context, List<ContactInfo> contacts) {

        this.mContext = context;
        // mContacts keeps the caller's reference, so a null list stays null and getCount reports
        // 0. The empty list below only makes the loop run zero times.
        this.mContacts = contacts;
        inflater = LayoutInflater.from(context);
        if (contacts == null) {
            contacts = new ArrayList<>();
        }
        String firstLetter;
        String lastFirstLetter;
        int size = contacts.size();
        letterIndexes = new HashMap<>();
        sections = new String[size];
        // Example: first letters A, A, B give letterIndexes {A=0, B=2} and sections [A, null, B].
        // If a letter comes back in a later run, put overwrites its entry with the later start
        // index.
        for (int i = 0; i < size; i++) {
            //当前汉语拼音的首字母
            firstLetter = PinyinUtils.getFirstLetter(contacts.get(i).getInitial());
            //上一个首字母(第一个为空)
            lastFirstLetter = i >= 1 ? PinyinUtils.getFirstLetter(contacts.get(i - 1).getInitial()) : "";
            if (!TextUtils.equals(firstLetter, lastFirstLetter)) {
                letterIndexes.put(firstLetter, i);
                sections[i] = firstLetter;
            }
        }
    }

    /**
     * 更新定位状态
     */
    public void updateLocateState(int state, String city) {
        this.locateState = state;
        this.locatedCity = city;
        // Makes the ListView call getView again for the visible rows.
        notifyDataSetChanged();
    }

    /**
     * 获取首字母索引的位置
     */
    public  int getLetterPosition(String letter) {
        Integer integer = letterIndexes.get(letter);
        // Returns -1 when no contact's run starts with that letter.
        return integer == null ? -1 : integer;
    }

    @Override
    public int getCount() {
        return mContacts == null ? 0 : mContacts.size();
    }

    @Override
    public ContactInfo getItem(int position) {
        return mContacts == null ? null : mContacts.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;
        // New views are inflated and get their two TextViews cached in a holder stored as the tag.
        // Recycled views reuse that holder instead of searching again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cp_item_city_listview, parent, false);
            holder = new CityViewHolder();
            holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);

            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }

        String contactName = mContacts.get(position).getName();
        holder.name.setText(contactName);
        String currentLetter = PinyinUtils.getFirstLetter(mContacts.get(position).getInitial());
        // Uses the same comparison as the constructor, so headers appear at the same run starts it
        // computed.
        String previousLetter = position >= 1 ? PinyinUtils.getFirstLetter(mContacts.get(position - 1).getInitial()) : "";
        if (!TextUtils.equals(currentLetter, previousLetter)) {
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(currentLetter);
        } else {
            holder.letter.setVisibility(View.GONE);
        }

        // A new listener is set on each bind so the captured position is the row's current one,
        // not the one from the view's previous use.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the click handling for
                // NBSActionInstrumentation.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        return convertView;
    }

    public void setOnCityClickListener(OnCityClickListener listener){
        this.onCityClickListener = listener;
    }

    private OnCityClickListener onCityClickListener;

    public interface OnCityClickListener{
        void onCityClick(int position);
    }
    public static class CityViewHolder {
        TextView letter;
        TextView name;
    }
}
