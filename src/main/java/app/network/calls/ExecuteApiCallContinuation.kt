package app.network.calls
