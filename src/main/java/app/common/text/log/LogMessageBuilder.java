package app.common.text.log;

/**
 * Builds a log message from a start text and the values appended to it.
 */
public final class LogMessageBuilder {

    private final StringBuilder message;

    private LogMessageBuilder(String start) {
        this.message = new StringBuilder(start);
    }

    public static LogMessageBuilder newBuilder(String start) {
        return new LogMessageBuilder(start);
    }

    public LogMessageBuilder append(int value) {
        message.append(value);
        return this;
    }

    @Override
    public String toString() {
        return message.toString();
    }
}
