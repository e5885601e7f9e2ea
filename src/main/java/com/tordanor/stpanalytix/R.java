package com.tordanor.stpanalytix;

public final class R {}
