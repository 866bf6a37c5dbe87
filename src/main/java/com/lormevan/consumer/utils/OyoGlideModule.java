package com.lormevan.consumer.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

//app wide glide configuration
@GlideModule
public class OyoGlideModule extends AppGlideModule {
}
