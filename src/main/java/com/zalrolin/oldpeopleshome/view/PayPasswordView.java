/*
 * A compound view for entering a six-digit payment password on a 12-key on-screen keypad. The
 * constructor reads styled attributes, then init inflates the layout, inflates one of two
 * ViewStubs to get the row of indicator images, and fills a MyPayGridView with keys through
 * GridAdapter. Each key click edits the shared password string, repaints the indicators for the
 * current length, and calls OnPasswordFinishListener when the sixth digit arrives. Saved state
 * holds only the two drawable resource ids.
 */
package com.zalrolin.oldpeopleshome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:支付密码输入view
 */

public class PayPasswordView extends RelativeLayout {
    //黑色实心点
    private int blackPointRes = R.drawable.pay_black_point;
    //透明背景矩形
    private int payRectRes = R.drawable.pay_password_background;
    //密码输入完成的回调
    private OnPasswordFinishListener listener;

    private static final String BLACKPOINTRES="blackPointRes";
    private static final String PAYRECTRES="payRectRes";
    private static final String INSTANCE_STATE="saved_instance";

    private enum PAY_PASSWORD_VIEW_TYPE{NOMARGIN,MAGIN}
    /**
     * A value of 1 selects the margin stub and setMarginPassword; any other value uses the
     * no-margin pair.
     */
    private int type=1;//显示何种样式，1为带间距

    private EditText etPay;
    private LinearLayout llPay;

    /**
     * Holds the digits typed so far, from 0 to 6 characters.
     */
    private String password="";

    public PayPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a=context.getTheme().obtainStyledAttributes(
                attrs,R.styleable.PayPasswordView,defStyleAttr,0
        );
        // Indices 0, 3 and 1 are positions in the R.styleable.PayPasswordView array; each falls
        // back to the field's current value when the attribute is absent.
        blackPointRes=a.getResourceId(0,blackPointRes);
        payRectRes=a.getResourceId(3,payRectRes);
        type=a.getInt(1,type);
        a.recycle();
        // init must run after type is read, because it chooses the ViewStub from type.
        init(context);
    }

    public void setListener(OnPasswordFinishListener listener) {
        this.listener = listener;
    }

    public PayPasswordView(Context context) {
        this(context,null);
    }

    public PayPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.PayPasswordViewStyle);
    }

    private void init(final Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.pay_password_view_layout, this,true);
        //填充每个item中的密码
        ViewStub vsMargin = (ViewStub) view.findViewById(R.id.vs_margin);
        ViewStub vsNoMargin = (ViewStub) view.findViewById(R.id.vs_noMargin);
        // Only one stub is inflated; llPay is the ll_pay container inside whichever one was
        // chosen, and both repaint methods read it.
        if(type==1){
            llPay = (LinearLayout) vsMargin.inflate().findViewById(R.id.ll_pay);
        }else{
            llPay = (LinearLayout) vsNoMargin.inflate().findViewById(R.id.ll_pay);
        }

        MyPayGridView gridView = (MyPayGridView) view.findViewById(R.id.gridView);
        List<String > strings = new ArrayList<>();
        // Builds the keys "1" to "9" at positions 0 to 8, a blank at 9, "0" at 10 and "删除" at 11;
        // the click listener and the adapter depend on positions 9 and 11.
        for (int i = 0; i < 12; i++) {
            if(i==9){
                strings.add("");
            }else if(i==11){
                strings.add("删除");
            }else if(i==10){
                strings.add("0");
            }else {
                strings.add(""+(i+1));
            }

        }
        GridAdapter adapter = new GridAdapter(context, strings);
        gridView.setAdapter(adapter);
        setItemClickListener(gridView);
    }

    private void setItemClickListener(MyPayGridView gridView) {

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                //点击的是删除键
                if(position==11){
                    // Delete on an empty password does nothing.
                    int length = password.length();
                    //密码字符串长度为零
                    if(length==0){
                        NBSActionInstrumentation.onItemClickExit();
                        return;
                    }
                    // Drops the last digit, then repaints up to the new last index; for example,
                    // "123" becomes "12" and index 1 fills two points, while deleting the only
                    // digit gives -1 and clears them all.
                    password = password.substring(0, length - 1);
                    if(type==1){
                        setMarginPassword(password.length()-1);
                    }else {
                        setNoMarginPassword(password.length()-1);
                    }
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                //空白键不处理
                if(position==9){
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                // Once six digits are held, further digit keys are ignored.
                if(password.length()==6){
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                // The appended character is the clicked cell's tv_num label, so the key text is
                // the digit value.
                TextView textView = (TextView) view.findViewById(R.id.tv_num);
                password = password + textView.getText().toString();

                if(type==1){
                    setMarginPassword(password.length()-1);
                }else {
                    setNoMarginPassword(password.length()-1);
                }

                // The listener fires each time a digit key brings the length to six, so deleting
                // and retyping fires it again.
                if(password.length()==6&&listener!=null){
                    listener.passwordFinish(password);
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    //参数表示最后一位已填充密码的下标（从0开始）
    private void setMarginPassword(int length){
        // Children with index up to length show the black point and the rest the transparent one;
        // for example, length 2 fills children 0 to 2.
        int childCount = llPay.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView) llPay.getChildAt(i);
            if(i<=length){
                imageView.setImageResource(R.drawable.pay_black_point);
            }else {
                imageView.setImageResource(R.drawable.pay_transparent_point);
            }
        }
    }

    private void setNoMarginPassword(int length){
        int childCount = llPay.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Only even-index children are treated as indicators, and child 2k is indicator k; for
            // example, length 1 fills children 0 and 2.
            if(i%2==0){
                ImageView imageView = (ImageView) llPay.getChildAt(i);
                if(i/2<=length){
                    imageView.setImageResource(R.drawable.pay_black_point);
                }else {
                    imageView.setImageResource(R.drawable.pay_transparent_point);
                }
            }
        }
    }

    class GridAdapter extends BaseAdapter {

        private List<String> strings;
        private Context context;

        public GridAdapter(Context context,List<String> strings) {
            this.context = context;
            this.strings = strings;
        }

        @Override
        public int getCount() {
            return strings.size();
        }

        @Override
        public Object getItem(int i) {
            return strings.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new cell is inflated only when no recycled view is passed in, and its holder is
            // stored in the tag so recycled cells skip findViewById.
            if(view==null){
                view = LayoutInflater.from(context).inflate(R.layout.pay_grid_item, null);
                holder = new ViewHolder();
                holder.textView = (TextView) view.findViewById(R.id.tv_num);
                view.setTag(holder);
            }else {
                holder = (ViewHolder) view.getTag();
            }
            // Only the blank key and the delete key get the grid_item_background drawable.
            if(i==9||i==11){
                holder.textView.setBackgroundResource(R.drawable.grid_item_background);
            }
            holder.textView.setText(strings.get(i));
            return view;
        }

        class ViewHolder{
            TextView textView;
        }
    }

    public interface OnPasswordFinishListener{
        void passwordFinish(String password);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the superclass state under INSTANCE_STATE together with the two drawable ids; the
        // password and type are not saved.
        Bundle bundle = new Bundle();
        bundle.putParcelable(INSTANCE_STATE, super.onSaveInstanceState());
        bundle.putInt(BLACKPOINTRES,blackPointRes);
        bundle.putInt(PAYRECTRES,payRectRes);
        return bundle;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A Bundle from onSaveInstanceState is unwrapped; any other state goes straight to the
        // superclass.
        if(state instanceof Bundle){
            Bundle bundle= (Bundle) state;
            payRectRes=bundle.getInt(PAYRECTRES);
            blackPointRes=bundle.getInt(BLACKPOINTRES);
            super.onRestoreInstanceState(bundle.getParcelable(INSTANCE_STATE));
            return;
        }
        super.onRestoreInstanceState(state);
    }
    /**
     * 将dp转化为px
     *
     */
    public float dp2px(float dipValue) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest when the caller truncates to int; for example, 10dp at
        // density 1.5 gives 15.5, which truncates to 15.
        return (dipValue * scale + 0.5f);
    }
    /**
     * 将sp转化为px
     *
     */
    public float sp2px(float spValue){
        // scaledDensity includes the user's font-size setting, so sp values follow it.
        final float scale=getResources().getDisplayMetrics().scaledDensity;
        return spValue*scale;
    }

    public void setPayRectRes(int payRectRes) {
        // Applies the background immediately to every llPay child without storing it in the
        // payRectRes field; llPay is set in init, so this works any time after construction.
        int childCount = llPay.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView) llPay.getChildAt(i);
            imageView.setBackgroundResource(payRectRes);
        }
    }

    public void setBlackPointRes(int blackPointRes) {
        // Only stores the id; no indicator image is changed here.
        this.blackPointRes = blackPointRes;
    }

    public EditText getEtPay() {
        return etPay;
    }
}
