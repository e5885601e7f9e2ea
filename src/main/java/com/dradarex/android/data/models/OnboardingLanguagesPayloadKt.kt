package com.dradarex.android.data.models
