/*
 * Opens NurseDetailsActivity for training 1 through the "Train_id" extra and enrols, expecting one
 * train_enrolls row and a changed button label. It then taps collect twice to check that a
 * train_collects row is added and removed.
 */
package com.zalrolin.oldpeopleshome.university;

import static org.junit.Assert.assertEquals;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.NurseDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A nursing training opened from a university banner (type 7): enrol and collect. */
@RunWith(StandInRunner.class)
public class NursingTrainingTest {

    @Test
    public void enrolAndCollectATraining() {
        Ui.login();
        NurseDetailsActivity a = Ui.start(NurseDetailsActivity.class, Ui.extras().putExtra("Train_id", "1"));
        assertEquals("养老护理员初级培训", Ui.text(a, R.id.name_tv));
        assertEquals("我要参加", Ui.text(a, R.id.join_us_tv));

        Ui.click(a, R.id.join_us_tv);
        assertEquals(1, Ui.rows("train_enrolls", "user_id", 1).size());
        assertEquals("已参加", Ui.text(a, R.id.join_us_tv));

        Ui.click(a, R.id.collect_img);
        assertEquals(1, Ui.rows("train_collects", "train_id", 1).size());
        // A second tap on the same view undoes the collect, so the count goes from 1 back to 0.
        Ui.click(a, R.id.collect_img);
        assertEquals(0, Ui.rows("train_collects", "train_id", 1).size());
    }
}
