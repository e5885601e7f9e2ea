package app.div.impl;

import com.yandex.div.core.Div2Logger;

/** Div2Logger that keeps the interface's default behaviour. */
public final class NoOpDiv2Logger implements Div2Logger {}
