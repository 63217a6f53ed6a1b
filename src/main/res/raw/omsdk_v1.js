// Placeholder: the Open Measurement script is not shipped with this build.
