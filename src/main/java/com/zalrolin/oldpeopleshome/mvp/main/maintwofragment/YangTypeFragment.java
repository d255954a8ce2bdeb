/*
 * Shows a static preview layout of the active-style home page; it takes two string arguments and
 * has no logic of its own.
 */
package com.zalrolin.oldpeopleshome.mvp.main.maintwofragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrolin.oldpeopleshome.R;

/**
 * 选择首页样式: 活力版界面预览
 * Use the {@link YangTypeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class YangTypeFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public YangTypeFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle, so the system can recreate the fragment with
     * the empty constructor.
     */
    public static YangTypeFragment newInstance(String param1, String param2) {
        YangTypeFragment fragment = new YangTypeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the two strings back only when arguments were set; otherwise both stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Inflates fragment_yang_type without attaching it to container; the fragment manager attaches
     * the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yang_type, container, false);
    }
}
