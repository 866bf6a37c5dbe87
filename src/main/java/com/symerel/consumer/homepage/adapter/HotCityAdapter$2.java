package com.symerel.consumer.homepage.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.symerel.consumer.ab.repos.AbRepoHomeCity;
import com.symerel.consumer.ab.repos.AbRepoHomeLoginCity;
import com.symerel.consumer.click.AspectDoubleClick;
import com.symerel.consumer.home.model.HomeHotCityBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 非C端-当前城市
 */
@NBSInstrumented
class HotCityAdapter$2 implements View.OnClickListener {

	final HomeHotCityBean.CityBean cityBean;
	final int position;
	final HotCityAdapter adapter;

	HotCityAdapter$2(HotCityAdapter adapter, int position, HomeHotCityBean.CityBean cityBean) {
		this.adapter = adapter;
		this.position = position;
		this.cityBean = cityBean;
	}


	private  static  JoinPoint.StaticPart ajc$ajc$staticPart = null;
	static {
		ajc$preClinit();
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		JoinPoint joinPoint = Factory.makeJP(ajc$ajc$staticPart, this, this, v);

		AspectDoubleClick aspectDoubleClick = AspectDoubleClick.getInstance();
		Object[] state = new Object[] { this, v, joinPoint };
		try {
			aspectDoubleClick.aroundClick(new HotCityAdapter$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			throw new RuntimeException(t);
		}

		NBSActionInstrumentation.onClickEventExit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("<Unknown>", HotCityAdapter$2.class);
		ajc$ajc$staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.symerel.consumer.homepage.adapter.HotCityAdapter$2", "android.view.View", "arg0", "", "void"), 0);
	}

	static final void onClickAdvice(HotCityAdapter$2 hotCityAdapter, View v, JoinPoint joinPoint) {
		AbRepoHomeLoginCity.INSTANCE.trackCityClickIfLoggedIn();
		AbRepoHomeCity.INSTANCE.trackCityClick();
		if (hotCityAdapter.adapter.onClickHotCityListener != null) {
			hotCityAdapter.adapter.onClickHotCityListener.onCityClick(hotCityAdapter.position, hotCityAdapter.cityBean, hotCityAdapter.adapter.layoutType);
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
