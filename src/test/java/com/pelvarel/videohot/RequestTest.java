/*
 * Calls BaseRequest and RequireBean directly, outside any screen, to check how Gson maps the
 * backend's JSON into CategoryBean and AdBean. into builds a Callback that stores a response body
 * in an AtomicReference, which idleUntil polls, and turns a failure into an AssertionError.
 */
package com.pelvarel.videohot;

import static org.junit.Assert.assertEquals;

import com.pelvarel.videohot.bean.CategoryBean;
import com.pelvarel.videohot.more.bean.AdBean;
import com.pelvarel.videohot.more.bean.RestBean;
import com.pelvarel.videohot.more.service.RequireBean;
import com.pelvarel.videohot.network.response.CatResponse;
import com.pelvarel.videohot.network.services.request.BaseRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RequestTest extends WithBackend {

	/**
	 * A null body is stored as null, so idleUntil keeps waiting and ends on its timeout.
	 */
	private static <T> Callback<T> into(final AtomicReference<T> answer) {
		return new Callback<T>() {
			@Override
			public void onResponse(Call<T> call, Response<T> response) {
				answer.set(response.body());
			}

			@Override
			public void onFailure(Call<T> call, Throwable t) {
				// Thrown on the main looper while idleUntil runs it, so a failed request fails the
				// test.
				throw new AssertionError(t);
			}
		};
	}

	@Test
	public void categoriesArriveAsCategoryBeans() throws Exception {
		AtomicReference<CatResponse> answer = new AtomicReference<>();
		new BaseRequest().getCategorys(into(answer));
		idleUntil(() -> answer.get() != null);

		assertEquals(7, answer.get().getCategorys().size());
		CategoryBean music = answer.get().getCategorys().get(1);
		assertEquals("2", music.getCatId());
		assertEquals("Music", music.getCatTitle());
		// Icon links come back absolute, built on the port this test's backend runs on.
		assertEquals(BeanUtils.BASE_URL + "icons/video.png", music.getCatIcon());
	}

	@Test
	public void appsArriveAsAdBeansWithEveryField() throws Exception {
		AtomicReference<RestBean> answer = new AtomicReference<>();
		new RequireBean().getAllAds(into(answer));
		idleUntil(() -> answer.get() != null);

		assertEquals(4, answer.get().getBeans().size());
		AdBean notes = answer.get().getBeans().get(2);
		assertEquals("3", notes.getBean_id());
		assertEquals("Daily Notes", notes.getBean_title());
		assertEquals("Notes that stay simple.", notes.getBean_content());
		assertEquals(BeanUtils.BASE_URL + "icons/app.png", notes.getBean_icon_link());
		assertEquals(BeanUtils.BASE_URL + "icons/cover.png", notes.getBean_cover_link());
		assertEquals("https://example.com/apps/3", notes.getBean_link());
		// Daily Notes has an empty package name, which is why its tap in AdUiTest opens the link.
		assertEquals("", notes.getPackage_name());
		// use_admob carries the flag values defined in BeanUtils.
		assertEquals(BeanUtils.FLAG_INTERTITIAL, notes.getUse_admob());
	}
}
