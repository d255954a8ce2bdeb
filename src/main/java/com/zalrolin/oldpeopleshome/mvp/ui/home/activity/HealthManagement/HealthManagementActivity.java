/*
 * Hosts four health fragments in one container and switches between them with a radio-button tab
 * bar. initViews inflates the layout, injects the views, and reads the starting tab from the
 * "type" extra. It then adds all four fragments hidden, shows the one for that type, and only then
 * registers the tab listener. From then on, checking a button calls showPage, which hides every
 * fragment, resets every button colour, and shows and highlights one. Tab indices are chat 0,
 * manager 1, DNA 2 and file 3, shared by showPage, selectTab(int) and the "type" extra.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;

import org.simple.eventbus.EventBus;

public class HealthManagementActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    /**
     * Filled by the generated injector during ButterKnife.inject, so these are null until
     * initViews has run.
     */
    RadioGroup rg_main;
    RadioButton rb_health_manager;
    RadioButton rb_health_chat;
    RadioButton rb_health_DNA;
    RadioButton rb_health_file;


    /**
     * Created once in initFragment and kept for the activity's life; showPage only hides and shows
     * these same instances.
     */
    HealthManagerFragment healthManagerFragment;
    HealthChatFragment healthChatFragment;
    HealthDANFragment healthDANFragment;
    HealthFileFragment healthFileFragment;
    /**
     * Replaced by a fresh transaction on every switch, because a transaction that has been
     * committed cannot be committed again.
     */
    private FragmentTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_health_management);
        ButterKnife.inject(this);
        // A missing extra yields -1, which matches no case in initFragment, so every fragment
        // stays hidden and no button is highlighted until the user picks a tab.
        type = getIntent().getIntExtra("type",-1);
        initFragment();
        // The listener is registered after initFragment, so the setChecked calls made there for
        // the starting tab do not fire showPage and build a second transaction.
        selectTab();
    }

    private void selectTab() {
        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The mapping is not in declaration order: the manager button opens page 1 and the
                // chat button opens page 0.
                switch (checkedId) {

                    case R.id.rb_health_manager:
                        showPage(1);
                        break;
                    case R.id.rb_health_chat:
                        showPage(0);
                        break;

                    case R.id.rb_health_DNA:

                        showPage(2);

                        break;
                    case R.id.rb_health_file:

                        showPage(3);
                        break;

                }
            }
        });
    }

    /**
     * 选中tab
     * @param position
     */
    public void selectTab(int position){
        // Checking a button fires the group listener, which calls showPage with the same index; a
        // position outside 0..3 changes nothing.
        switch (position){
            case 0:
                rb_health_chat.setChecked(true);
                break;
            case 1:
                rb_health_manager.setChecked(true);
                break;

            case 2:
                rb_health_DNA.setChecked(true);
                break;

            case 3:
                rb_health_file.setChecked(true);
                break;
        }
    }

    private void initFragment() {
        healthManagerFragment=new HealthManagerFragment();
        healthChatFragment=new HealthChatFragment();
        healthDANFragment=new HealthDANFragment();
        healthFileFragment=new HealthFileFragment();
        // All four fragments are added to the same container and hidden in one transaction, so
        // later switches only show and hide them without recreating them.
        transaction=getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.flyt_main, healthManagerFragment);
        transaction.add(R.id.flyt_main, healthChatFragment);
        transaction.add(R.id.flyt_main, healthDANFragment);
        transaction.add(R.id.flyt_main, healthFileFragment);
        transaction.hide(healthManagerFragment);
        transaction.hide(healthChatFragment);
        transaction.hide(healthDANFragment);
        transaction.hide(healthFileFragment);
        // Every button goes back to the default colour before the chosen one is turned purple
        // below.
        setDefultTextColor();
        switch (type) {
            case 0:
                // Showing the chat tab also posts an empty string under the "RrecyclerView_up" tag
                // to the default EventBus; showPage does the same for index 0.
                EventBus.getDefault().post("","RrecyclerView_up");
                transaction.show(healthChatFragment);
                // Example: type 0 shows healthChatFragment, turns rb_health_chat purple and checks
                // it; for types 2 and 3 this switch only sets the colour.
                rb_health_chat.setTextColor(getResources().getColor(R.color.purple));
                rb_health_chat.setChecked(true);
                break;

            case 1:
                transaction.show(healthManagerFragment);
                rb_health_manager.setTextColor(getResources().getColor(R.color.purple));
                rb_health_manager.setChecked(true);

                break;
            case 2:
                transaction.show(healthDANFragment);
                rb_health_DNA.setTextColor(getResources().getColor(R.color.purple));


                break;
            case 3:
                transaction.show(healthFileFragment);
                rb_health_file.setTextColor(getResources().getColor(R.color.purple));

                break;

        }
        // None of the adds, hides or shows above take effect until this commit.
        transaction.commit();
    }

    /**
     * For example, pos 2 hides all four fragments, resets the colours, then shows
     * healthDANFragment and turns rb_health_DNA purple; any value outside 0..3 leaves every
     * fragment hidden.
     */
    public void showPage(int pos){
        transaction=getSupportFragmentManager().beginTransaction();
        transaction.hide(healthManagerFragment);
        transaction.hide(healthChatFragment);
        transaction.hide(healthDANFragment);
        transaction.hide(healthFileFragment);
        setDefultTextColor();;
        switch (pos) {
            case 0:
                EventBus.getDefault().post("","RrecyclerView_up");
                transaction.show(healthChatFragment);
                rb_health_chat.setTextColor(getResources().getColor(R.color.purple));

                break;

            case 1:
                transaction.show(healthManagerFragment);
                rb_health_manager.setTextColor(getResources().getColor(R.color.purple));

                break;
            case 2:
                transaction.show(healthDANFragment);
                rb_health_DNA.setTextColor(getResources().getColor(R.color.purple));

                break;
            case 3:
                transaction.show(healthFileFragment);
                rb_health_file.setTextColor(getResources().getColor(R.color.purple));

                break;

        }
        transaction.commit();
    }


    private void setDefultTextColor() {

        rb_health_manager.setTextColor(getResources().getColor(R.color.content_text));
        rb_health_chat.setTextColor(getResources().getColor(R.color.content_text));
        rb_health_DNA.setTextColor(getResources().getColor(R.color.content_text));
        rb_health_file.setTextColor(getResources().getColor(R.color.content_text));
    }

    /**
     * Starting tab read in initViews from the "type" extra; only initFragment reads it.
     */
    int type;

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int vaildId) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the tracing agent before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override brackets its super call with the tracing agent's begin and end
        // hooks.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the agent's application-state monitor before the super
        // call runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
