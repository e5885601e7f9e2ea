package app.adapters;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.util.Log;

import app.json.JsonEncoderContext;
import app.settings.HttpSettingsCall;
import app.settings.SettingsRequestParams;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.network.HttpGetRequest;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.crashlytics.internal.settings.SettingsController;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.internal.bind.TreeTypeAdapter;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import org.json.JSONObject;

/**
 * Multi-purpose adapter: {@code mode} selects the role and {@code target} holds the object that role works on
 * (a matcher, a reflected field, a service class, a Gson tree adapter, a JSON encoder builder or a settings
 * controller).
 */
public final class TypedAdapter implements SplitStrategy, Continuation, SuccessContinuation, DataEncoder,
        JsonSerializationContext, JsonDeserializationContext {
    /**
     * Each constructor fixes the mode: 0 wraps a Matcher, 3 a Field, 4 a service Class, 9 has no
     * target, and 10 a TreeTypeAdapter. Other modes come through the two-argument constructor.
     * Each method casts target to the type its role needs, so a call meant for another role fails
     * at the cast or on a null target.
     */
    public int mode;
    public Object target;

    public TypedAdapter() {
        mode = 9;
    }

    public TypedAdapter(TreeTypeAdapter adapter) {
        this(adapter, 10);
    }

    public TypedAdapter(Class service) {
        this(service, 4);
    }

    public TypedAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public TypedAdapter(Field field) {
        mode = 3;
        this.target = field;
        // Made accessible once here so setFieldValue can write private fields without an access
        // check on each call.
        field.setAccessible(true);
    }

    public TypedAdapter(Field field, int i) {
        // The int argument is ignored; this behaves exactly like the one-argument constructor.
        this(field);
    }

    public TypedAdapter(Matcher matcher) {
        mode = 0;
        // A null matcher throws NullPointerException here rather than later during splitting.
        target = (Matcher) Preconditions.checkNotNull(matcher);
    }

    /**
     * Split a character sequence into multiple substrings.
     *
     * @param splitter The {@link Splitter} to use for splitting.
     * @param charSequence The {@link CharSequence} to be split.
     * @return An iterator over the pieces of the given {@link CharSequence}.
     */
    public final SplitIterator createSplitter(final Splitter splitter, final CharSequence charSequence) {
        // Mode 1 hands this adapter to a DelimiterSplitIterator. Every other mode expects target
        // to be a PatternWrapper and builds a fresh Matcher for each call, so one adapter can
        // split several sequences.
        switch (this.mode) {
            case 1:
                return new DelimiterSplitIterator(this, splitter, charSequence, 0);
            default:
                return new PatternSplitIterator(splitter, charSequence, new TypedAdapter(((PatternWrapper) this.target).pattern.matcher(charSequence)));
        }
    }

    /**
     * Shortcut for {@link #createSplitter(Splitter, CharSequence)}.
     *
     * @see #createSplitter(Splitter, CharSequence)
     */
    @Override
    public final Iterator split(final Splitter splitter,
        final CharSequence charSequence) {
        // Both branches defer to createSplitter, which does the mode dispatch.
        switch (this.mode) {
            case 1:
                return this.createSplitter(splitter, charSequence);
            default:
                return this.createSplitter(splitter, charSequence);
        }
    }

    /**
     * Set the field corresponding to this {@link TypedAdapter} to the given value.
     *
     * @param node        The object on which the field is set.
     * @param fieldValue  The field's new value.
     * @exception AssertionError If {@code fieldValue} could not be set.
     */
    public final void setFieldValue(final Object node, final Object fieldValue) {
        try {
            ((Field) this.target).set(node, fieldValue);
        } catch (final IllegalAccessException e) {
            // The field was made accessible in the constructor, so an access failure here is
            // treated as an impossible state, not a checked error.
            throw new AssertionError(e);
        }
    }

    /**
     * Discover the component registrars declared in the metadata of the target service.
     *
     * @param componentContainer  The {@link Context} used to look up the service.
     * @return A list containing the names of registrars, empty if no metadata was found.
     */
    public final List discoverRegistrars(final Object componentContainer) {
        // Infer context and service, as well as metadata property in service to fetch
        final Context context = (Context) componentContainer;
        // target must be the service Class (mode 4) and componentContainer a Context; otherwise
        // the casts throw.
        final Class<?> service = (Class<?>) this.target;
        final String property = "com.google.firebase.components.ComponentRegistrar";

        BaseBundle metadata;
        try {
            // A missing PackageManager, missing service info or unknown component all lead to the
            // same empty result instead of an exception.
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
                metadata = null;
            } else {
                ServiceInfo serviceInfo =
                        pm.getServiceInfo(
                                new ComponentName(context, service), PackageManager.GET_META_DATA);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", service + " has no service info.");
                    metadata = null;
                } else {
                    metadata = serviceInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("ComponentDiscovery", "Application info not found.");
            metadata = null;
        }

        // Return an empty list if no metadata was found.
        if (metadata == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            // Collections.emptyList() is immutable, so callers must not add to the result on this
            // path.
            return Collections.emptyList();
        }

        // Otherwise, collect every key whose value equals "property", without its prefix.
        List<String> registrars = new ArrayList<>();
        // Both tests are required. For example, the key "com.google.firebase.components:a.B" with
        // the value "com.google.firebase.components.ComponentRegistrar" yields "a.B". Order
        // follows the bundle's key set.
        for (String key : metadata.keySet()) {
            if (property.equals(metadata.get(key)) && key.startsWith("com.google.firebase.components:")) {
                registrars.add(key.substring("com.google.firebase.components:".length()));
            }
        }
        return registrars;
    }

    @Override
    public final Object deserialize(final JsonElement jsonElement, final Type type) {
        // target must be the TreeTypeAdapter (mode 10); conversion is delegated to its Gson
        // instance.
        return ((TreeTypeAdapter) this.target).gson.fromJson(jsonElement, type);
    }

    @Override
    public final void encode(final Object o, final Writer writer)
            throws IOException {
        final JsonDataEncoderBuilder encoderBuilder = (JsonDataEncoderBuilder) this.target;
        // A new context is built on every call, so separate encodings share no writer state.
        final JsonEncoderContext context = new JsonEncoderContext(writer, encoderBuilder.objectEncoders,
                encoderBuilder.valueEncoders, encoderBuilder.fallbackEncoder, encoderBuilder.ignoreNullValues);
        context.add(o, false);
        context.close();
        // Flushing after the context is closed pushes whatever the JSON writer still buffers into
        // the caller's writer.
        context.jsonWriter.flush();
    }

    @Override
    public final String encode(final Object o) {
        final StringWriter writer = new StringWriter();
        try {
            // Output is collected in memory and returned as one string.
            this.encode(o, writer);
        } catch (final IOException ignored) {
            // A StringWriter does not fail; whatever was written is returned.
        }
        return writer.toString();
    }

    @Override
    public final JsonElement serialize(final Object o) {
        return ((TreeTypeAdapter) this.target).gson.toJsonTree(o);
    }

    @Override
    public final JsonElement serialize(final Object o, final Type type) {
        return ((TreeTypeAdapter) this.target).gson.toJsonTree(o, type);
    }

    /**
     * Requests the settings over HTTP and, when a response was parsed, caches, stores and publishes them.
     */
    @Override
    public Task then(final Object o) {
        // target must be a SettingsController whose settingsSpiCall is an HttpSettingsCall.
        final HttpSettingsCall settingsCall = (HttpSettingsCall) ((SettingsController) this.target).settingsSpiCall;
        final SettingsRequestParams requestParams = ((SettingsController) this.target).settingsRequest;
        final String url = settingsCall.url;
        final Logger logger = settingsCall.logger;
        JSONObject settingsJson;
        try {
            final HashMap queryParams = HttpSettingsCall.queryParamsFor(requestParams);
            final HttpGetRequest request = settingsCall.requestFactory.buildHttpGetRequest(url, queryParams)
                    .header("User-Agent", "Crashlytics Android SDK/" + CrashlyticsCore.getVersion())
                    .header("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_DEVELOPER_TOKEN");
            HttpSettingsCall.applyHeaders(request, requestParams);
            logger.d("Requesting settings from " + url);
            logger.v("Settings query params were: " + queryParams);
            // A null result from handleResponse is handled below exactly like a failed request.
            settingsJson = settingsCall.handleResponse(request.execute());
        } catch (final IOException e) {
            logger.e("Settings request failed.", e);
            // A network failure is logged and swallowed; the returned task still succeeds.
            settingsJson = null;
        }
        // The cache is written with the settings' expiry before the settings are published and the
        // pending settings task is completed.
        if (settingsJson != null) {
            final Settings settings = ((SettingsController) this.target).settingsJsonParser.parseSettingsJson(settingsJson);
            ((SettingsController) this.target).cachedSettingsIo.writeCachedSettings(settings.expiresAtMillis, settingsJson);
            Logger.getLogger().d("Loaded settings: " + settingsJson.toString());
            final String instanceId = ((SettingsController) this.target).settingsRequest.instanceId;
            final SharedPreferences.Editor edit = CommonUtils.getSharedPrefs(((SettingsController) this.target).context).edit();
            // Records the instance id these settings were requested for.
            edit.putString("existing_instance_identifier", instanceId);
            // apply() persists asynchronously, but the new value is visible to readers of the same
            // preferences at once.
            edit.apply();
            ((SettingsController) this.target).settings.set(settings);
            ((TaskCompletionSource) ((SettingsController) this.target).settingsTask.get()).trySetResult(settings);
        }
        // Completes with null on success and failure alike; callers get the settings only through
        // the settings task above.
        return Tasks.forResult(null);
    }

    @Override
    public final Object then(final Task task) {
        // Ignores the task and always returns null.
        return null;
    }
}
