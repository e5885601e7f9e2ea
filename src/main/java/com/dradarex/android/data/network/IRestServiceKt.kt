package com.dradarex.android.data.network
