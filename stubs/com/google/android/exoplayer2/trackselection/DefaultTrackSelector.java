// Stands in for ExoPlayer 2's DefaultTrackSelector: keeps the selection parameters it is given.
package com.google.android.exoplayer2.trackselection;

/**
 * The constructor ignores its factory, and setParameters only stores the value, whereas
 * ExoPlayer's selector would also select tracks again.
 */
public class DefaultTrackSelector extends MappingTrackSelector {

    private Parameters parameters = new Parameters(null);

    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public static final class Parameters {

        public final String preferredAudioLanguage;

        private Parameters(String preferredAudioLanguage) {
            this.preferredAudioLanguage = preferredAudioLanguage;
        }

        public ParametersBuilder buildUpon() {
            return new ParametersBuilder(this);
        }
    }

    public static final class ParametersBuilder {

        private String preferredAudioLanguage;

        private ParametersBuilder(Parameters initialValues) {
            preferredAudioLanguage = initialValues.preferredAudioLanguage;
        }

        public ParametersBuilder setPreferredAudioLanguage(String preferredAudioLanguage) {
            this.preferredAudioLanguage = preferredAudioLanguage;
            return this;
        }

        public Parameters build() {
            return new Parameters(preferredAudioLanguage);
        }
    }
}
