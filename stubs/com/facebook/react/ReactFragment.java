// Stand-in for React Native's com.facebook.react.ReactFragment (not served): instead of rendering the
// JS component it shows, as plain text views, which component it was asked for and its launch
// options. Like the real one it starts the app's React instance (from the ReactApplication's host)
// and keeps it told of the activity it is resumed in.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.TreeSet;

public class ReactFragment extends Fragment {
    private static final String ARG_COMPONENT_NAME = "arg_component_name";
    private static final String ARG_LAUNCH_OPTIONS = "arg_launch_options";
    private static final String ARG_FABRIC_ENABLED = "arg_fabric_enabled";

    private ReactInstanceManager reactInstanceManager() {
        if (!(requireActivity().getApplication() instanceof ReactApplication)) return null;
        return ((ReactApplication) requireActivity().getApplication()).getReactNativeHost().getReactInstanceManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ReactInstanceManager manager = reactInstanceManager();
        if (manager != null && manager.getCurrentReactContext() == null) manager.createReactContextInBackground();
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView component = new TextView(requireContext());
        component.setText(requireArguments().getString(ARG_COMPONENT_NAME));
        root.addView(component);
        Bundle options = requireArguments().getBundle(ARG_LAUNCH_OPTIONS);
        if (options != null) {
            for (String key : new TreeSet<>(options.keySet())) {
                TextView option = new TextView(requireContext());
                option.setText(key + ": " + format(options.get(key)));
                root.addView(option);
            }
        }
        return root;
    }

    private static String format(Object value) {
        if (!(value instanceof Bundle)) return String.valueOf(value);
        Bundle bundle = (Bundle) value;
        StringBuilder text = new StringBuilder("{");
        for (String key : new TreeSet<>(bundle.keySet())) {
            if (text.length() > 1) text.append(", ");
            text.append(key).append('=').append(format(bundle.get(key)));
        }
        return text.append('}').toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        ReactInstanceManager manager = reactInstanceManager();
        Activity activity = requireActivity();
        if (manager != null) {
            manager.onHostResume(activity, activity instanceof DefaultHardwareBackBtnHandler
                    ? (DefaultHardwareBackBtnHandler) activity : null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReactInstanceManager manager = reactInstanceManager();
        if (manager != null) manager.onHostDestroy();
    }

    public static class Builder {
        private String componentName;
        private Bundle launchOptions;
        private boolean fabricEnabled;

        public Builder setComponentName(String componentName) {
            this.componentName = componentName;
            return this;
        }

        public Builder setLaunchOptions(Bundle launchOptions) {
            this.launchOptions = launchOptions;
            return this;
        }

        public Builder setFabricEnabled(boolean fabricEnabled) {
            this.fabricEnabled = fabricEnabled;
            return this;
        }

        public ReactFragment build() {
            Bundle args = new Bundle();
            args.putString(ARG_COMPONENT_NAME, componentName);
            args.putBundle(ARG_LAUNCH_OPTIONS, launchOptions);
            // The Fabric flag is stored in the arguments but never read in this stub, whereas
            // React Native's ReactFragment reads it to choose the new renderer.
            args.putBoolean(ARG_FABRIC_ENABLED, fabricEnabled);
            ReactFragment fragment = new ReactFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
