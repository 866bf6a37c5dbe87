package com.lormevan.consumer.comment;

public final class BuildConfig {
}
