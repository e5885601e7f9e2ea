package com.torrizo.requestinspectorwebview;

public final class R {
}
