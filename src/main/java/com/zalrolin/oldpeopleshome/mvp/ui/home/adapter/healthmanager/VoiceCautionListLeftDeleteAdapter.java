/*
 * Binds each alert record to a list row showing its name, a readable time and a delete button.
 * Alert type 0 is read as a weekly repeating alarm and any other type as a single date and time.
 * Taps on the delete button are reported through the base adapter's child-click listener.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.watch.WatchInfo;

import java.util.List;

public class VoiceCautionListLeftDeleteAdapter extends BaseQuickAdapter<WatchInfo.ObjBean.AlertsBean, BaseViewHolder> {
    private Context context;
    public VoiceCautionListLeftDeleteAdapter(Context context,  List<WatchInfo.ObjBean.AlertsBean> data) {
        super(R.layout.item_voice_left_delete_layout, data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, WatchInfo.ObjBean.AlertsBean item) {
        if(item.getAlert_type()==0){
            if(TextUtils.isEmpty(item.getTime())){
                helper.setText(R.id.time_tv,"");
            }else {
                String time=item.getTime();
                String str="";
                // The time splits on '+' into a seven-character day mask starting with Sunday,
                // then hour and minute. For example, "0100010+08+30" becomes "每周一、每周五 08:30". A
                // mask shorter than seven characters or fewer than three parts throws.
                String [] timeStr=time.split("\\+");
                if(timeStr[0].substring(0,1).equals("1")){
                    str=str+"每周日、";
                }
                if(timeStr[0].substring(1,2).equals("1")){
                    str=str+"每周一、";
                }
                if(timeStr[0].substring(2,3).equals("1")){
                    str=str+"每周二、";
                }
                if(timeStr[0].substring(3,4).equals("1")){
                    str=str+"每周三、";
                }
                if(timeStr[0].substring(4,5).equals("1")){
                    str=str+"每周四、";
                }
                if(timeStr[0].substring(5,6).equals("1")){
                    str=str+"每周五、";
                }
                if(timeStr[0].substring(6,7).equals("1")){
                    str=str+"每周六、";
                }
                // This removes the trailing "、". If no day flag is "1", str is empty, so
                // substring(0, -1) throws.
                str=str.substring(0,str.length()-1);
                str=str+" "+timeStr[1]+":"+timeStr[2];
                helper.setText(R.id.time_tv,str);
            }
        }else {
            if(TextUtils.isEmpty(item.getTime())){
                helper.setText(R.id.time_tv,"");
            }else {
                // This expects a compact yyyyMMddHHmm string. Characters 0-3 are the year, 4-5 the
                // month, 6-7 the day, 8-9 the hour and 10-11 the minute. A string shorter than 12
                // characters throws.
                String time_year=item.getTime().substring(0,4)+"年";//年
                String time_month=item.getTime().substring(4,6)+"月";//月
                String time_day=item.getTime().substring(6,8)+"日";//日
                String time_time=item.getTime().substring(8,10)+":"+item.getTime().substring(10,12);
                helper.setText(R.id.time_tv,time_year+time_month+time_day+" "+time_time);
            }
        }
        helper.setText(R.id.title_tv, item.getName());  
        //设置点击事件
        helper.addOnClickListener(R.id.btnDelete);
    }
}
