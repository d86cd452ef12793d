/*
 * Pairs a small callback, picked by kind, with one target object, so each instance acts as a
 * different one-argument function over that target. The target's type depends on the kind: a Map,
 * Provider, ValueSink, String, StoreCore, Context, DeviceMonitor, SurveyCollection, Logger or byte
 * array. The target is cast on every call, so the kind and the target must be built as a matching
 * pair.
 */
package app.surveys;

import replay.ReplayRecorder;

import store.Connection;
import store.FailedState;
import store.StoreCore;

import devices.DeviceIdSet;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import collections.SurveyCollection;

import lazy.Uninitialized;

import logging.Logger;

import monitoring.DeviceChange;
import monitoring.DeviceMonitor;

import properties.PropertyKey;
import properties.PropertyMap;

import providers.Provider;

import sinks.ValueSink;

import functions.UnaryFunction;

import checks.NullChecks;

public final class SurveyCallbackFunction implements UnaryFunction {
    public final int kind;
    public final Object target;

    public SurveyCallbackFunction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {

        switch (this.kind) {
            case 0:
                String name = (String) obj;
                NullChecks.requireArgument("target", name);
                // Finds a key whose Locale.ROOT lower-case form equals name and returns that key
                // in its original case. name itself is not lowered, so with key "Content-Type" the
                // name "content-type" returns "Content-Type", while "Content-Type" returns null.
                // The first match in the map's iteration order wins.
                for (Object obj2 : ((Map) this.target).keySet()) {
                    String str2 = (String) obj2;
                    String lowerCase = str2.toLowerCase(Locale.ROOT);
                    NullChecks.requireResult("toLowerCase(...)", lowerCase);
                    if (lowerCase.equals(name)) {
                        return str2;
                    }
                }
                return null;
            case 1:
                NullChecks.requireArgument("it", obj);
                // The argument is checked but not otherwise used; the result comes from the
                // provider alone.
                return ((Provider) this.target).get();
            case 2:
                ((ValueSink) this.target).accept(obj);
                // Hands the value to the sink first and then returns the same value, so this kind
                // can sit in a chain without changing what passes through.
                return obj;
            case 3:
                PropertyMap it = (PropertyMap) obj;
                PropertyKey initialLaunchSymbolicatedKey = ReplayRecorder.symbolicatedKey;
                String str = (String) this.target;
                // Writes the string under symbolicatedKey before passing the same map and string
                // to ReplayRecorder.storeValue.
                it.set(initialLaunchSymbolicatedKey, str);
                ReplayRecorder.storeValue(it, str);
                return null;
            case 4:
                Throwable it2 = (Throwable) obj;
                StoreCore store = (StoreCore) this.target;
                // A null throwable means no failure state is published, but the connection close
                // below still runs.
                if (it2 != null) {
                    store.updates.tryPublish(new FailedState(it2));
                }
                // The connection is closed only once its holder has left Uninitialized, so a store
                // that never opened a connection skips this step.
                if (store.connection.currentValue != Uninitialized.INSTANCE) {
                    ((Connection) store.connection.getValue()).close();
                }
                return Unit.INSTANCE;
            case 5:
                Intent intent = (Intent) obj;
                NullChecks.requireArgument("intent", intent);
                ComponentName componentName = intent.resolveActivity(((Context) this.target).getPackageManager());
                // Returns null when no activity resolves the intent; otherwise returns the
                // component's short string form.
                return componentName != null ? componentName.toShortString() : null;
            case 6:
                List deviceIds = (List) obj;
                NullChecks.requireArgument("deviceIds", deviceIds);
                DeviceMonitor monitor = (DeviceMonitor) this.target;
                // Nothing happens without a client. The listener fires only when update reports a
                // change and notified is still false. notified is set first and nothing here
                // clears it, so later changes do not notify again.
                if (monitor.client != null) {
                    DeviceIdSet tracker = monitor.deviceIdSet;
                    if (tracker.update(deviceIds) && !tracker.notified) {
                        tracker.notified = true;
                        DeviceChange change = DeviceChange.INSTANCE;
                        monitor.listener.onChange(monitor, change);
                    }
                }
                return Unit.INSTANCE;
            case 7:
                SurveyCollection surveyCollection = (SurveyCollection) this.target;
                Object value = surveyCollection;
                // The identity check handles a collection that contains itself, which would
                // otherwise recurse while being turned into text.
                if (obj == value) {
                    return "(this Collection)";
                }
                return String.valueOf(obj);
            case 8:
                Throwable throwable = (Throwable) obj;
                NullChecks.requireArgument("e", throwable);
                // Only the exception's simple class name is logged, e.g. "Error in beforeSend
                // function: IllegalStateException", not its message or stack trace.
                String message = "Error in beforeSend function: " + throwable.getClass().getSimpleName();
                Logger logger = (Logger) this.target;
                logger.log(message);
                return Unit.INSTANCE;
            default:
                // Unboxing the Integer fails with NullPointerException when the argument is null.
                int intValue = (Integer) obj;
                return android.support.v4.media.session.a_2.o((byte[]) this.target, intValue);
        }
    }

    /**
     * Builds a kind-3 instance whose target is the given string; the recordingUtils argument is
     * not stored.
     */
    public SurveyCallbackFunction(ReplayRecorder recordingUtils, String value) {
        this.kind = 3;
        this.target = value;
    }
}
