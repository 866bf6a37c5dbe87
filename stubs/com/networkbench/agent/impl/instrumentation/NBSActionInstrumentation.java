/*
 * Stand-in for the Tingyun (networkbench) agent's NBSActionInstrumentation, whose enter/exit calls its build
 * plugin put around listener bodies. Monitoring is not rebuilt: the calls time and report nothing.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.MenuItem;
import android.view.View;

public class NBSActionInstrumentation {
    private NBSActionInstrumentation() {
    }

    public static void onClickEventEnter(View view, Object listener) {
    }

    public static void onClickEventExit() {
    }

    public static void onItemClickEnter(View view, int position, Object listener) {
    }

    public static void onItemClickExit() {
    }

    public static void onPageSelectedEnter(int position, Object listener) {
    }

    public static void onPageSelectedExit() {
    }

    public static void onOptionsItemSelectedEnter(MenuItem item, Object listener) {
    }

    public static void onOptionsItemSelectedExit() {
    }
}
