/*
 * Browses health questions as user 1 and opens the second one, which must raise its read count to
 * 59 in the store. A reply is sent through the keyboard's send action and is stored under user 1.
 * Asking a question needs a sex from the picker, then age and text. The new question is then found
 * under the user's own questions.
 */
package com.zalrolin.oldpeopleshome.health;
import static org.junit.Assert.*;
import android.app.Activity;
import android.support.v7.widget.*;
import android.view.inputmethod.*;
import android.widget.*;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.util.*;
import standin.*;

/** Health Q&A: browse the questions, read one (counted) and reply, ask one, find it under my questions. */
@RunWith(StandInRunner.class)
public class QuestionTest {
    @Test
    public void browseReplyAndAsk() {
        Ui.login(1);
        Activity questions = Ui.open(Ui.cls("ProblemActivity"));
        RecyclerView rv = questions.findViewById(R.id.recyclerView);
        // Three questions are seeded, and row 1 is question_id 2.
        assertEquals(3, rv.getAdapter().getItemCount());
        Ui.tap(Ui.row(rv, 1));
        Activity one = Ui.next(questions, Ui.cls("ProblemParticularsActivity"));
        assertEquals(59L, Store.num(StandIn.store().find("health_questions", "question_id", 2).get("read_amount")));
        EditText reply = one.findViewById(R.id.init_tv);
        reply.setText("谢谢医生，我再观察几天");
        // The reply is sent on the keyboard's send action, not by a button.
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Ui.settle();
        Map<String, Object> mine = StandIn.store().find("question_user_replies", "reply_message", "谢谢医生，我再观察几天");
        assertNotNull(mine);
        assertEquals(1L, Store.num(mine.get("user_id")));

        Ui.tap(questions, R.id.quiz_img);
        PutQuestionsActivity ask = Ui.next(questions, PutQuestionsActivity.class);
        Ui.tap(ask, R.id.right_tv);
        // Submitting without a sex only gives the toast.
        Ui.toast("请选择性别");
        Ui.tap(ask, R.id.sexuality_tv);
        // Pressing finish accepts the sex the picker shows by default.
        Ui.tap(ask, R.id.tv_finish);
        Ui.type(ask, R.id.age_edt, "69");
        Ui.type(ask, R.id.context_edt, "夜里腿抽筋是缺钙吗？");
        Ui.tap(ask, R.id.right_tv);
        Map<String, Object> asked = StandIn.store().find("health_questions", "question_desc", "夜里腿抽筋是缺钙吗？");
        assertEquals(1L, Store.num(asked.get("user_id")));

        Ui.tap(questions, R.id.my_quiz_tv);
        Activity my = Ui.next(questions, Ui.cls("MyIssueActivity"));
        // My questions lists just the question asked above.
        assertEquals(1, ((RecyclerView) my.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
