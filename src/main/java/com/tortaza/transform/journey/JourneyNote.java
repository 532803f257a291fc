/*
 * Holds read-only values: there are no setters, so the fields are filled by code that writes them
 * directly. Fields left unset are null for weather, photos, text and address, and 0 for the time
 * and sentiment, so callers check them before use.
 */
package com.tortaza.transform.journey;

import java.util.List;

/**
 * One entry of a Journey export (one .json file): its text, attachments, time, place, weather and
 * sentiment.
 */
public class JourneyNote {
    private String text;
    private long date_modified;
    private String address;
    private float sentiment;
    private Weather weather;
    private List<String> photos;

    public String getText() {
        return text;
    }

    public long getDate_modified() {
        return date_modified;
    }

    public String getAddress() {
        return address;
    }

    public float getSentiment() {
        return sentiment;
    }

    public Weather getWeather() {
        return weather;
    }

    public List<String> getPhotos() {
        return photos;
    }

    /**
     * Only a text description of the weather is kept.
     */
    public static class Weather {
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
