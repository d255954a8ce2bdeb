package com.zalrolin.oldpeopleshome.p9;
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

/** Job 91: health Q&A: browse the questions, read one (counted) and reply, ask one, find it under my questions. */
@RunWith(StandInRunner.class)
public class QuestionTest {
    @Test
    public void browseReplyAndAsk() {
        H.login(1);
        Activity questions = H.open(H.cls("ProblemActivity"));
        RecyclerView rv = questions.findViewById(R.id.recyclerView);
        assertEquals(3, rv.getAdapter().getItemCount());
        H.tap(H.row(rv, 1));
        Activity one = H.next(questions, H.cls("ProblemParticularsActivity"));
        assertEquals(59L, Store.num(StandIn.store().find("health_questions", "question_id", 2).get("read_amount")));
        EditText reply = one.findViewById(R.id.init_tv);
        reply.setText("谢谢医生，我再观察几天");
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);
        H.settle();
        Map<String, Object> mine = StandIn.store().find("question_user_replies", "reply_message", "谢谢医生，我再观察几天");
        assertNotNull(mine);
        assertEquals(1L, Store.num(mine.get("user_id")));

        H.tap(questions, R.id.quiz_img);
        PutQuestionsActivity ask = H.next(questions, PutQuestionsActivity.class);
        H.tap(ask, R.id.right_tv);
        H.toast("请选择性别");
        H.tap(ask, R.id.sexuality_tv);
        H.tap(ask, R.id.tv_finish);
        H.type(ask, R.id.age_edt, "69");
        H.type(ask, R.id.context_edt, "夜里腿抽筋是缺钙吗？");
        H.tap(ask, R.id.right_tv);
        Map<String, Object> asked = StandIn.store().find("health_questions", "question_desc", "夜里腿抽筋是缺钙吗？");
        assertEquals(1L, Store.num(asked.get("user_id")));

        H.tap(questions, R.id.my_quiz_tv);
        Activity my = H.next(questions, H.cls("MyIssueActivity"));
        assertEquals(1, ((RecyclerView) my.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
