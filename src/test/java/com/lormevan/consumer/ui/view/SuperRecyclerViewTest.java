package com.lormevan.consumer.ui.view;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BaseRecyclerAdapter;
import unnamed.RoomCallback;

@RunWith(RobolectricTestRunner.class)
public class SuperRecyclerViewTest {

    @Test
    public void pagesAreRequestedUntilTheCeilingOfTheElementCountThenPaginationEnds() {
        SuperRecyclerView view = new SuperRecyclerView(RuntimeEnvironment.getApplication(), null);
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<>(RuntimeEnvironment.getApplication());
        view.setAdapter(adapter);
        List<String> events = new ArrayList<>();
        view.enablePaginationByPageSize(25, 10, new RoomCallback() {
            @Override
            public void onPageRequested(int page) {
                events.add("page " + page);
            }

            @Override
            public void onPaginationEnd() {
                events.add("end");
            }
        });

        view.loadNextPage();
        view.finishLoading();
        view.loadNextPage();
        view.finishLoading();
        view.loadNextPage();

        assertEquals(List.of("page 1", "page 2", "end"), events);
        assertEquals(3, adapter.getTotalPages());
    }
}
