/*
 * Simple holder of a title, a video URL and text content, built by ofMarkdown.
 */
package com.allero.timenote.entity;

public class Course {
    private String title = "";
    private String videoUrl = "";
    private String content = "";

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }


    /**
     * Sets only title and content; videoUrl keeps its empty-string default.
     */
    public static Course ofMarkdown(String title, String markdown) {

        Course course = new Course();
        course.title = title;
        course.content = markdown;
        return course;
    }
}
