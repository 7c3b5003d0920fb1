/*
 * Acts as a menu screen. Buttons an1 to an6 each pass a target class to gj.tz, and an8 runs
 * onResetClick. Each listener field only forwards the click to a matching private handler. All the
 * listeners are attached in _$_viewAutomaticSettingEvent, which onCreate calls right after
 * setContentView so the ids can be found in the layout.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import i.app.iActivity;

public class emmm extends iActivity{
	public final emmm lei=this;
	public final emmm 类=this;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emmm);
		_$_viewAutomaticSettingEvent();
	}

	/**
	 * Instance field initializers run during construction, before onCreate, so these listeners
	 * already exist when setup attaches them.
	 */
	private View.OnClickListener smartClickListener =new View.OnClickListener(){
@Override
public void onClick(View view){
			onSmartClick(view);
		}
	};
	private View.OnClickListener shezhiClickListener =new View.OnClickListener(){
@Override
public void onClick(View view){
			onShezhiClick(view);
		}
	};
	private View.OnClickListener zhmmClickListener =new View.OnClickListener(){
@Override
public void onClick(View view){
			onZhmmClick(view);
		}
	};
	private View.OnClickListener userClickListener =new View.OnClickListener(){
@Override
public void onClick(View view){
			onUserClick(view);
		}
	};
	private View.OnClickListener zcClickListener =new View.OnClickListener(){
@Override
public void onClick(View view){
			onZcClick(view);
		}
	};
	private View.OnClickListener llqClickListener =new View.OnClickListener(){
@Override
public void onClick(View view){
			onLlqClick(view);
		}
	};
	private View.OnClickListener resetClickListener =new View.OnClickListener(){
@Override
public void onClick(View view){
			onResetClick(view);
		}
	};
	private void onSmartClick(View sender){
		gj.tz(Smart.class);
	}

	private void onShezhiClick(View sender){
		gj.tz(shezhi.class);
	}

	private void onZhmmClick(View sender){
		gj.tz(zhmm.class);
	}

	private void onUserClick(View sender){
		gj.tz(user.class);
	}

	private void onZcClick(View sender){
		gj.tz(zc.class);
	}

	private void onLlqClick(View sender){
		gj.tz(llq.class);
	}

	/**
	 * Calls gj.dh first, then passes the an5 id and the bjk1 to bjk4 ids to st lookups in that
	 * order.
	 */
	private void onResetClick(View sender){
		gj.dh();
        st.an(R.id.an5);
        st.bjk(R.id.bjk1);
        st.bjk(R.id.bjk2);
        st.bjk(R.id.bjk3);
        st.bjk(R.id.bjk4);
    }

    private void _$_viewAutomaticSettingEvent(){
        _$_viewAutomaticSettingEvent(this,null);
    }

    /**
     * Each lookup is cast to Button, so a layout holding a different view type under one of these
     * ids throws ClassCastException during setup.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity _this,View _rootView){
        ((Button)findViewById(_this,_rootView,R.id.an1)).setOnClickListener(smartClickListener);
		((Button)findViewById(_this,_rootView,R.id.an2)).setOnClickListener(shezhiClickListener);
		((Button)findViewById(_this,_rootView,R.id.an3)).setOnClickListener(zhmmClickListener);
		((Button)findViewById(_this,_rootView,R.id.an4)).setOnClickListener(userClickListener);
		((Button)findViewById(_this,_rootView,R.id.an5)).setOnClickListener(zcClickListener);
		((Button)findViewById(_this,_rootView,R.id.an6)).setOnClickListener(llqClickListener);
		Button an7= (Button)findViewById(_this,_rootView,R.id.an7);
((Button)findViewById(_this,_rootView,R.id.an8)).setOnClickListener(resetClickListener);
		
        // __layoutIsLoaded runs last, after every listener above is attached.
        __layoutIsLoaded(_this,_rootView);
    }

}
