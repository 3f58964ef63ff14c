package it.lanrotor.authentication;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf-lite message of the MIA tokens kept in the proto DataStore
 * (stored_mia_authentication_tokens.proto): access_token = 1, refresh_token = 2,
 * expire_at = 3 (epoch seconds).
 */
public final class StoredMiaAuthenticationTokens extends GeneratedMessageLite<StoredMiaAuthenticationTokens, StoredMiaAuthenticationTokens.Builder> {
    public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
    public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;
    public static final int EXPIRE_AT_FIELD_NUMBER = 3;
    private static final StoredMiaAuthenticationTokens DEFAULT_INSTANCE;
    private static volatile Parser<StoredMiaAuthenticationTokens> PARSER = null;

    private String accessToken_ = "";
    private String refreshToken_ = "";
    private long expireAt_;

    static {
        StoredMiaAuthenticationTokens defaultInstance = new StoredMiaAuthenticationTokens();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StoredMiaAuthenticationTokens.class, defaultInstance);
    }

    // Field mutators used by Builder on its copy-on-write instance.

    private void setAccessToken(String value) {
        value.getClass();
        this.accessToken_ = value;
    }

    private void setAccessTokenBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.accessToken_ = value.toStringUtf8();
    }

    private void clearAccessToken() {
        this.accessToken_ = getDefaultInstance().getAccessToken();
    }

    private void setRefreshToken(String value) {
        value.getClass();
        this.refreshToken_ = value;
    }

    private void setRefreshTokenBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.refreshToken_ = value.toStringUtf8();
    }

    private void clearRefreshToken() {
        this.refreshToken_ = getDefaultInstance().getRefreshToken();
    }

    private void setExpireAt(long value) {
        this.expireAt_ = value;
    }

    private void clearExpireAt() {
        this.expireAt_ = 0L;
    }

    public static StoredMiaAuthenticationTokens getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(StoredMiaAuthenticationTokens prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<StoredMiaAuthenticationTokens> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static StoredMiaAuthenticationTokens parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StoredMiaAuthenticationTokens parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StoredMiaAuthenticationTokens parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StoredMiaAuthenticationTokens parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StoredMiaAuthenticationTokens parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public String getAccessToken() {
        return this.accessToken_;
    }

    public ByteString getAccessTokenBytes() {
        return ByteString.copyFromUtf8(this.accessToken_);
    }

    public String getRefreshToken() {
        return this.refreshToken_;
    }

    public ByteString getRefreshTokenBytes() {
        return ByteString.copyFromUtf8(this.refreshToken_);
    }

    public long getExpireAt() {
        return this.expireAt_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StoredMiaAuthenticationTokens, StoredMiaAuthenticationTokens.Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getAccessToken() {
            return this.instance.getAccessToken();
        }

        public Builder setAccessToken(String value) {
            copyOnWrite();
            this.instance.setAccessToken(value);
            return this;
        }

        public Builder setAccessTokenBytes(ByteString value) {
            copyOnWrite();
            this.instance.setAccessTokenBytes(value);
            return this;
        }

        public Builder clearAccessToken() {
            copyOnWrite();
            this.instance.clearAccessToken();
            return this;
        }

        public String getRefreshToken() {
            return this.instance.getRefreshToken();
        }

        public Builder setRefreshToken(String value) {
            copyOnWrite();
            this.instance.setRefreshToken(value);
            return this;
        }

        public Builder setRefreshTokenBytes(ByteString value) {
            copyOnWrite();
            this.instance.setRefreshTokenBytes(value);
            return this;
        }

        public Builder clearRefreshToken() {
            copyOnWrite();
            this.instance.clearRefreshToken();
            return this;
        }

        public long getExpireAt() {
            return this.instance.getExpireAt();
        }

        public Builder setExpireAt(long value) {
            copyOnWrite();
            this.instance.setExpireAt(value);
            return this;
        }

        public Builder clearExpireAt() {
            copyOnWrite();
            this.instance.clearExpireAt();
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StoredMiaAuthenticationTokens();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // proto3: 3 fields numbered 1..3, no oneofs, no has-bits; 1 and 2 UTF-8 strings, 3 int64
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0002", new Object[]{"accessToken_", "refreshToken_", "expireAt_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StoredMiaAuthenticationTokens> previous = PARSER;
                if (previous == null) {
                    synchronized (StoredMiaAuthenticationTokens.class) {
                        previous = PARSER;
                        if (previous == null) {
                            previous = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = previous;
                        }
                    }
                }
                return previous;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
