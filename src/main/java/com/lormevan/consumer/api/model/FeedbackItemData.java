/*
 * Holds one feedback row's icon text, title, problem and position; it has no JSON keys.
 */
package com.lormevan.consumer.api.model;

public class FeedbackItemData {
    public String iconText;
    public String title;
    public String problem;
    public int position;

    public FeedbackItemData(String iconText, String title, String problem, int position) {
        this.iconText = iconText;
        this.title = title;
        this.problem = problem;
        this.position = position;
    }
}
