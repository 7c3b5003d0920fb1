/*
 * Runs a report screen where six option rows each flip their own "n"/"s" flag and swap a check
 * drawable, and a submit row posts the report. onCreate calls _$_viewAutomaticSettingEvent after
 * setContentView; it binds the back icon, the six option layouts and the submit layout to
 * listeners that forward to the onXClick methods. onSubmitClick sends jb, the text in bjk1 and the
 * "tid" value from sj.hqtz to the plugins/jubao endpoint, then reacts to the "info" field of the
 * JSON reply.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.zf;

public class jbtz extends iActivity {

    public int jb = 0; // last tapped option (1-6), 0 until one is tapped
    /**
     * Each option flag starts at "n", so the first tap sets ic_agree_s and "s", and a second tap
     * sets ic_agree_n and "n" again. The request sends jb, not these flags.
     */
    public String tx1 = "n";
    public String tx2 = "n";
    public String tx3 = "n";
    public String tx4 = "n";
    public String tx5 = "n";
    public String tx6 = "n";
    public final jbtz lei = this;
    public final jbtz 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jbtz);
        _$_viewAutomaticSettingEvent();

        // ztl is read from xt.pm() before the ztl("#ffffff", 1) call, so wbjsb on xdbj1 gets the
        // value held before that call.
        int ztl = xt.pm().ztl;
        st.xdbj(R.id.xdbj1).wbjsb(ztl);
        xt.pm().ztl("#ffffff", 1);
    }

    private void onBackClick(View widget) {
        gj.gb();
    }

    private void onOption1Click(View widget) {
        // Option n uses image tx(n+1) and layout xdbj(n+1): option 1 pairs tx2 with xdbj2, and
        // option 6 pairs tx7 with xdbj7. jb is set on every tap, marking or unmarking, so it holds
        // the last option touched.
        tx optionView = st.tx(R.id.tx2);
        jb = 1;
        if (zf.dy(tx1, "n")) {
            optionView.bj(R.mipmap.ic_agree_s);
            tx1 = "s";
        } else {
            optionView.bj(R.mipmap.ic_agree_n);
            tx1 = "n";
        }
    }

    private void onOption2Click(View widget) {
        tx optionView = st.tx(R.id.tx3);
        jb = 2;
        if (zf.dy(tx2, "n")) {
            optionView.bj(R.mipmap.ic_agree_s);
            tx2 = "s";
        } else {
            optionView.bj(R.mipmap.ic_agree_n);
            tx2 = "n";
        }
    }

    private void onOption3Click(View widget) {
        tx optionView = st.tx(R.id.tx4);
        jb = 3;
        if (zf.dy(tx3, "n")) {
            optionView.bj(R.mipmap.ic_agree_s);
            tx3 = "s";
        } else {
            optionView.bj(R.mipmap.ic_agree_n);
            tx3 = "n";
        }
    }

    private void onOption4Click(View widget) {
        tx optionView = st.tx(R.id.tx5);
        jb = 4;
        if (zf.dy(tx4, "n")) {
            optionView.bj(R.mipmap.ic_agree_s);
            tx4 = "s";
        } else {
            optionView.bj(R.mipmap.ic_agree_n);
            tx4 = "n";
        }
    }

    private void onOption5Click(View widget) {
        tx optionView = st.tx(R.id.tx6);
        jb = 5;
        if (zf.dy(tx5, "n")) {
            optionView.bj(R.mipmap.ic_agree_s);
            tx5 = "s";
        } else {
            optionView.bj(R.mipmap.ic_agree_n);
            tx5 = "n";
        }
    }

    private void onOption6Click(View widget) {
        tx optionView = st.tx(R.id.tx7);
        jb = 6;
        if (zf.dy(tx6, "n")) {
            optionView.bj(R.mipmap.ic_agree_s);
            tx6 = "s";
        } else {
            optionView.bj(R.mipmap.ic_agree_n);
            tx6 = "n";
        }
    }

    private void onSubmitClick(View widget) {
        // The report text and tid are read before the Thread is built and are captured by it. jb
        // is read inside run, so the value it has at that moment is the one sent.
        String reportContent = st.bjk(R.id.bjk1).zf();
        String tid = sj.hqtz("tid");

        gj.xc(new Thread() {
            @Override
            public void run() {
                // An empty report sends nothing: the prompt goes through gj.jmxc to gj.ts, and run
                // returns before the base URL is read.
                if (zf.dy(reportContent, "")) {
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            gj.ts("请填写举报内容");
                        }
                    });
                    return;
                }

                String baseUrl = wj.dqwb("$Appurl.txt");
                String url = baseUrl + "/?s=plugins/jubao";
                
                // With tid 42, option 3 last tapped and the text "spam", the three strings are
                // "tid=42", "state=3" and "mess=spam"; if no option was tapped, the state string
                // is "state=0".
                String[] datas = new String[3];
                datas[0] = "tid=" + tid;
                datas[1] = "state=" + jb;
                datas[2] = "mess=" + reportContent;

                String pldate = wl.hq(url, datas, "utf-8", null, true,
                        "X-Requested-With=XMLHttpRequest", 20000, 20000, null);

                gj.sc(pldate);

                // Any throw from parsing the reply is caught and dropped, so no prompt appears and
                // the screen stays open.
                try {
                    zf.json json = zf.json(pldate);
                    String msg = String.valueOf(json.hq(json.json, "info"));

                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            // A msg that zf.cz matches against "成功" is passed to gj.ts and
                            // followed by gj.gb, the same call the back icon makes. Otherwise a
                            // non-null reply and msg show msg, and anything else shows the
                            // fallback prompt.
                            if (zf.cz(msg, "成功")) {
                                gj.ts(msg);
                                gj.gb();
                            } else if (!zf.dy(pldate, null) && !zf.dy(msg, null)) {
                                gj.ts(msg);
                            } else {
                                gj.ts("请稍后再试");
                            }
                        }
                    });
                } catch (Throwable e) {
                }
            }
        });
    }

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackClick(view);
        }
    };

    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onSubmitClick(view);
        }
    };

    private View.OnClickListener option1ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onOption1Click(view);
        }
    };

    private View.OnClickListener option2ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onOption2Click(view);
        }
    };

    private View.OnClickListener option3ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onOption3Click(view);
        }
    };

    private View.OnClickListener option4ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onOption4Click(view);
        }
    };

    private View.OnClickListener option5ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onOption5Click(view);
        }
    };

    private View.OnClickListener option6ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onOption6Click(view);
        }
    };

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View mainView) {
        // Inside this method the local tx1 and tx2 shadow the String fields of the same names. tx2
        // gets no listener here; onOption1Click reaches that image through st.tx instead.
        ImageView tx1 = (ImageView) findViewById(activity, mainView, R.id.tx1);
        tx1.setOnClickListener(backClickListener);

        ImageView tx2 = (ImageView) findViewById(activity, mainView, R.id.tx2);

        RelativeLayout optionLayout1 = (RelativeLayout) findViewById(activity, mainView, R.id.xdbj2);
        optionLayout1.setOnClickListener(option1ClickListener);

        RelativeLayout optionLayout2 = (RelativeLayout) findViewById(activity, mainView, R.id.xdbj3);
        optionLayout2.setOnClickListener(option2ClickListener);

        RelativeLayout optionLayout3 = (RelativeLayout) findViewById(activity, mainView, R.id.xdbj4);
        optionLayout3.setOnClickListener(option3ClickListener);

        RelativeLayout optionLayout4 = (RelativeLayout) findViewById(activity, mainView, R.id.xdbj5);
        optionLayout4.setOnClickListener(option4ClickListener);

        RelativeLayout optionLayout5 = (RelativeLayout) findViewById(activity, mainView, R.id.xdbj6);
        optionLayout5.setOnClickListener(option5ClickListener);

        RelativeLayout optionLayout6 = (RelativeLayout) findViewById(activity, mainView, R.id.xdbj7);
        optionLayout6.setOnClickListener(option6ClickListener);

        LinearLayout submitButton = (LinearLayout) findViewById(activity, mainView, R.id.xxbj2);
        submitButton.setOnClickListener(submitClickListener);

        __layoutIsLoaded(activity, mainView);
    }

}
