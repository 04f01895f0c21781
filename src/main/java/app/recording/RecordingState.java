/*
 * Mutable state of a replay session: whether recording is on, whether a save is running, and the
 * package whose app label names the replay folder.
 */
package app.recording;

public final class RecordingState {
    public boolean isRecording;
    public boolean isProcessing;
    public String packageName;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordingState)) {
            return false;
        }
        RecordingState recordingState = (RecordingState) obj;
        return this.isRecording == recordingState.isRecording && this.isProcessing == recordingState.isProcessing && this.packageName.equals(recordingState.packageName);
    }

    @Override
    public final int hashCode() {
        // Example with both flags false: 1237*31 is 38347, plus 1237 is 39584, times 961 is
        // 38040224, plus 0 then times 31 is 1179246944, and finally the package name's hash is
        // added.
        int result = Boolean.hashCode(this.isRecording) * 31;
        // lastError (always null) and currentChunkStartTime (always 0) are folded in here.
        result = (Boolean.hashCode(this.isProcessing) + result) * 961;
        result = (Long.hashCode(0L) + result) * 31;
        return this.packageName.hashCode() + result;
    }

    @Override
    public final String toString() {
        boolean recording = this.isRecording;
        boolean processing = this.isProcessing;
        StringBuilder sb = new StringBuilder("RecordingState(isRecording=");
        sb.append(recording);
        sb.append(", isProcessing=");
        sb.append(processing);
        sb.append(", lastError=null, currentChunkStartTime=0, packageName=");
        return s6.b_2.d(sb, this.packageName, ")");
    }
}
