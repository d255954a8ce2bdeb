/*
 * Lists download tasks for course videos, one row per task, and lets the user start, pause, retry
 * or delete each download. updateData supplies the task list. onBindViewHolder registers a
 * ListDownloadListener under a tag built by createTag, stores the same tag on the ViewHolder,
 * fills the row text from the task's CourseDirectoryItem extra and redraws the controls from the
 * task's Progress status. Starting and retrying first post the video path and course id, with the
 * saved access token, to the server, and touch the task only when the reply's errcode is 200.
 * unRegister removes listeners by tags built the same way, so both must use the same mType.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CourseDirectoryItem;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.TimeUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.LogDownloadListener;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Holds no download state of its own: every row reads its state from the DownloadTask and its
 * Progress, so the list redraws correctly after a rebind.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {


    /**
     * The type constants are plain ints: TYPE_ALL is 0, TYPE_FINISH is 1 and TYPE_ING is 2.
     */
    public static final int TYPE_ALL = 0;    //全部任务
    public static final int TYPE_ING = 2;    //执行任务
    public static final int TYPE_FINISH = 1; //完成任务
    /**
     * Shadowed by the local task in onBindViewHolder and by the loop variable in unRegister, so
     * those methods work on their own variables rather than this field.
     */
    private DownloadTask task;
    private Context context;
    /**
     * A percent formatter with at least two fraction digits, so a fraction of 0.1234 would format
     * as 12.34%.
     */
    private NumberFormat numberFormat;
    private LayoutInflater inflater;
    /**
     * Null until updateData is first called; getItemCount reports 0 in that case, so no row is
     * bound before data arrives.
     */
    private List<DownloadTask> values;
    /**
     * Prefix of every listener tag from createTag; left at its default of 0, a task whose progress
     * tag is abc gets the tag 0_abc.
     */
    private int mType;

    /**
     * Optional: every click handler checks for null before calling it, so rows work without a
     * listener.
     */
    public void setItemClickerListener(onRecyclerItemClickerListener itemClickerListener) {
        this.itemClickerListener = itemClickerListener;
    }

    onRecyclerItemClickerListener itemClickerListener;

    //列表条目点击事件监听
    public interface onRecyclerItemClickerListener {
        void onRecyclerDeleteItemClick();

        /**
         * Receives the adapter position captured when the row was bound.
         */
        void onRecyclerItemClick(int position);
    }

    public DownloadAdapter(Context context) {
        this.context = context;
        // The percent instance multiplies by 100 and adds the percent sign, so formatting is
        // locale dependent.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        // The inflater comes from the constructor's context, so rows are inflated with that
        // context's theme.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the caller's list object itself and redraws every row. Passing null later empties the
     * list through getItemCount.
     */
    public void updateData(List<DownloadTask> downLoadBeans) {
        this.values = downLoadBeans;
        notifyDataSetChanged();
    }

    /**
     * Walks every task known to OkDownload, not only the ones in values, and removes the listener
     * registered under each task's tag. The tag must be rebuilt with the same mType used at bind
     * time, or nothing matches.
     */
    public void unRegister() {
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : taskMap.values()) {
            String tag = createTag(task);
            task.unRegister(tag);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_download_course_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A final local so the click handlers below act on the task this row was bound to.
        final DownloadTask task = values.get(position);
        String tag = createTag(task);
        // extra1 carries the course lesson stored with the download. When it is null, the start
        // and retry taps do nothing, and bind leaves the text fields as they were.
        final CourseDirectoryItem videosBean = (CourseDirectoryItem) task.progress.extra1;
        //对于界面相关的监听,需要手动取消和添加,因为这个与业务逻辑无关,而与业务相关，整个应用程序通用
        task.register(new ListDownloadListener(tag, holder))
                .register(new LogDownloadListener());

        // The tag is set before refresh and before any progress callback. ListDownloadListener
        // refreshes this holder only while its own tag is still the holder's tag, so after the
        // holder is rebound to another row, the old listener stops drawing here.
        holder.setTag(tag);
        holder.setTask(task);
        // bind fills the lesson texts first; refresh then sets visibility and status text from the
        // current Progress, so a recycled row does not keep the previous task's controls.
        holder.bind();
        holder.refresh(task.progress);

        // Deletes the task, then tells the listener, so the screen can reload values, which still
        // holds the removed task until updateData is called again.
        holder.delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                task.remove(true);
                if (itemClickerListener != null) {
                    itemClickerListener.onRecyclerDeleteItemClick();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.content_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (itemClickerListener != null) {
                    // Passes the position captured at bind time, not the holder's current adapter
                    // position.
                    itemClickerListener.onRecyclerItemClick(position);

                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // pause_tv is the start control: refresh shows it only for the NONE and PAUSE statuses.
        holder.pause_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The server is asked about the lesson before the download starts, so a missing
                // lesson extra means the tap has no effect.
                if (videosBean != null) {
                    RequestParams params = new RequestParams("https://admin.example/public/index.php/api/university_v2/get_hour_info");
                    params.addBodyParameter("video_path", videosBean.getVideo_path() + "");
                    params.addBodyParameter("course_id", videosBean.getCourse_id() + "");
                    // The token comes from shared preferences, with an empty string when none is
                    // saved, and is sent as a request header.
                    params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            ResultString resultEntity = JSON.parseObject(result, ResultString.class);
                            // Only errcode 200 starts the task; 300 shows the server's message as
                            // a toast, and any other code does nothing at all.
                            if (resultEntity.getErrcode() == 200) {
                                task.start();
                                holder.refresh(task.progress);
                            } else if (resultEntity.getErrcode() == 300) {
                                ToastUtils.showMsg(resultEntity.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // Any transport or parsing failure inside the request shows a generic
                            // network-failed toast; the task is left untouched.
                            ToastUtils.showMsg("网络请求失败");
                        }


                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // speed_tv shows the percentage while the status is LOADING, and doubles as the pause
        // control.
        holder.speed_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                task.pause();
                // Redraws at once from the task's Progress rather than waiting for a listener
                // callback.
                holder.refresh(task.progress);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //重新下载
        holder.type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (videosBean != null) {
                    // Retry runs only when type_tv shows the error text set by refresh for the
                    // ERROR status. The two strings must stay identical; the waiting, loading and
                    // finished labels make the tap do nothing.
                    if (holder.type_tv.getText().toString().equals("出错,点击重新下载")) {
                        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/university_v2/get_hour_info");
                        params.addBodyParameter("course_id", videosBean.getCourse_id() + "");
                        params.addBodyParameter("video_path", videosBean.getVideo_path() + "");
                        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
                        x.http().post(params, new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                ResultString resultEntity = JSON.parseObject(result, ResultString.class);
                                if (resultEntity.getErrcode() == 200) {
                                    // restart begins the download again rather than continuing it,
                                    // and only after the server replies with 200.
                                    task.restart();
                                    holder.refresh(task.progress);
                                } else if (resultEntity.getErrcode() == 300) {
                                    ToastUtils.showMsg(resultEntity.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                ToastUtils.showMsg("网络请求失败");
                            }


                            @Override
                            public void onCancelled(CancelledException cex) {

                            }

                            @Override
                            public void onFinished() {

                            }
                        });
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });


    }

    /**
     * Joins mType and the download's own tag with an underscore; with mType 0 and tag abc it
     * returns 0_abc.
     */
    private String createTag(DownloadTask task) {
        return mType + "_" + task.progress.tag;
    }

    @Override
    public int getItemCount() {
        return values == null ? 0 : values.size();
    }


    /**
     * Draws progress into one holder. onStart and onRemove do nothing.
     */
    private class ListDownloadListener extends DownloadListener {

        private ViewHolder holder;

        ListDownloadListener(Object tag, ViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Compares references, not text: each bind builds a new tag string, so only the
            // listener from the latest bind of this holder passes.
            if (tag == holder.getTag())
                holder.refresh(progress);
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed here; the ERROR row state is drawn when refresh next runs.
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {

            // Posts an empty string under the updateVideo tag so subscribers can reload the
            // finished videos.
            EventBus.getDefault().post("", "updateVideo");
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * Caches the row's views and remembers which task and tag are currently bound to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private String tag;
        private DownloadTask task;
        TextView course_number_tv, name_tv, time_tv;
        LinearLayout content_ll;
        TextView speed_tv, type_tv, pause_tv, delete_tv;
        RelativeLayout speed_rl;


        public ViewHolder(View itemView) {
            super(itemView);
            speed_rl = (RelativeLayout) itemView.findViewById(R.id.speed_rl);
            content_ll = (LinearLayout) itemView.findViewById(R.id.content_ll);
            course_number_tv = (TextView) itemView.findViewById(R.id.download_course_number_tv);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            time_tv = (TextView) itemView.findViewById(R.id.time_tv);

            speed_tv = (TextView) itemView.findViewById(R.id.speed_tv);
            type_tv = (TextView) itemView.findViewById(R.id.type_tv);
            pause_tv = (TextView) itemView.findViewById(R.id.pause_tv);
            delete_tv = (TextView) itemView.findViewById(R.id.delete_tv);

        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        /**
         * Needs setTask first, since it reads the lesson from task.progress.extra1.
         */
        public void bind() {
            CourseDirectoryItem videosBean = (CourseDirectoryItem) task.progress.extra1;
            if (videosBean != null) {
                course_number_tv.setText(videosBean.getHour_title() + ": ");
                name_tv.setText(videosBean.getHour_description());
                if (videosBean.getTime() > 0L) {
                    // The lesson time is in seconds and is multiplied by 1000 for the formatter,
                    // so 90 becomes 90000 milliseconds. A time of zero or less leaves time_tv as
                    // it was.
                    time_tv.setText("时长：" + TimeUtil.getDateTimeFenMiao(videosBean.getTime() * 1000L));
                }
            }


        }


        /**
         * Chooses which controls show from progress.status. A status not listed below changes
         * nothing, so the row keeps its previous look.
         */
        public void refresh(Progress progress) {
            String currentLength = Formatter.formatFileSize(context, progress.currentSize);
            String totalLength = Formatter.formatFileSize(context, progress.totalSize);

            switch (progress.status) {
                case Progress.NONE:
                    pause_tv.setVisibility(View.VISIBLE);
                    speed_tv.setVisibility(View.GONE);
                    speed_rl.setVisibility(View.GONE);
                    type_tv.setVisibility(View.GONE);
                    break;
                case Progress.PAUSE:
                    pause_tv.setVisibility(View.VISIBLE);
                    speed_tv.setVisibility(View.GONE);
                    speed_rl.setVisibility(View.GONE);
                    type_tv.setVisibility(View.GONE);

                    break;
                case Progress.WAITING:
                    speed_tv.setVisibility(View.GONE);
                    speed_rl.setVisibility(View.GONE);
                    type_tv.setText("等待");
                    type_tv.setVisibility(View.VISIBLE);
                    pause_tv.setVisibility(View.GONE);
                    break;
                case Progress.LOADING:
                    Log.e("fraction", "fraction-------------" + progress.fraction);
                    Log.e("speed", "speed-------------" + progress.speed);
                    Log.e("totalSize", "totalSize-------------" + progress.totalSize);
                    speed_tv.setVisibility(View.VISIBLE);
                    speed_rl.setVisibility(View.VISIBLE);
                    // The fraction is truncated, not rounded: 0.456 gives 45 and shows 45%.
                    speed_tv.setText((int) (progress.fraction * 100) + "%");
                    pause_tv.setVisibility(View.GONE);
                    type_tv.setText("下载中");
                    type_tv.setVisibility(View.VISIBLE);
                    break;
                case Progress.ERROR:
                    // This exact text is what the retry handler on type_tv checks for.
                    type_tv.setText("出错,点击重新下载");
                    pause_tv.setVisibility(View.GONE);
                    speed_tv.setVisibility(View.GONE);
                    speed_rl.setVisibility(View.GONE);
                    type_tv.setVisibility(View.VISIBLE);
                    break;
                case Progress.FINISH:
                    type_tv.setText("可观看");
                    type_tv.setVisibility(View.VISIBLE);
                    String ProgressSize = Formatter.formatFileSize(context, progress.totalSize);
                    pause_tv.setVisibility(View.GONE);
                    // Posts updateVideo each time a finished row is redrawn, including on every
                    // rebind, not only once when the download completes.
                    EventBus.getDefault().post("", "updateVideo");
                    speed_tv.setVisibility(View.GONE);
                    speed_rl.setVisibility(View.GONE);
                    break;
            }


        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }


}
