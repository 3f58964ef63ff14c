package it.lanrotor.travel_title_digitalization;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TravelTitleDigitalizationFlowState extends GeneratedMessageLite<TravelTitleDigitalizationFlowState, TravelTitleDigitalizationFlowState.Builder> implements TravelTitleDigitalizationFlowStateOrBuilder {
    public static final int ACTIVATION_DATE_FIELD_NUMBER = 9;
    public static final int ARRIVAL_STATION_MIR_CODE_FIELD_NUMBER = 4;
    public static final int ARRIVAL_STATION_NAME_FIELD_NUMBER = 5;
    public static final int ARRIVAL_STATION_NAME_SBME_FIELD_NUMBER = 6;
    private static final TravelTitleDigitalizationFlowState DEFAULT_INSTANCE;
    public static final int DEPARTURE_STATION_MIR_CODE_FIELD_NUMBER = 1;
    public static final int DEPARTURE_STATION_NAME_FIELD_NUMBER = 2;
    public static final int DEPARTURE_STATION_SBME_FIELD_NUMBER = 3;
    public static final int IS_CHILDREN_FIELD_NUMBER = 10;
    private static volatile Parser<TravelTitleDigitalizationFlowState> PARSER = null;
    public static final int SERIAL_NUMBER_FIELD_NUMBER = 7;
    public static final int CONTRACT_ID_FIELD_NUMBER = 8;
    public static final int CONTRACT_START_VALIDITY_FIELD_NUMBER = 14;
    public static final int CONTRACT_END_VALIDITY_FIELD_NUMBER = 15;
    public static final int TILO_USER_BIRTHDATE_FIELD_NUMBER = 13;
    public static final int TILO_USER_NAME_FIELD_NUMBER = 11;
    public static final int TILO_USER_SURNAME_FIELD_NUMBER = 12;

    private int arrivalStationNameSbme_;
    private int bitField0_;
    private int departureStationSbme_;
    private boolean isChildren_;
    private String departureStationMirCode_ = "";
    private String departureStationName_ = "";
    private String arrivalStationMirCode_ = "";
    private String arrivalStationName_ = "";
    private String serialNumber_ = "";
    private String contractId_ = "";
    private String activationDate_ = "";
    private String tiloUserName_ = "";
    private String tiloUserSurname_ = "";
    private String tiloUserBirthDate_ = "";
    private String contractStartValidity_ = "";
    private String contractEndValidity_ = "";

    static {
        TravelTitleDigitalizationFlowState defaultInstance = new TravelTitleDigitalizationFlowState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TravelTitleDigitalizationFlowState.class, defaultInstance);
    }

    public static TravelTitleDigitalizationFlowState getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    // Field mutators used by Builder on its copy-on-write instance.
    // The optional TILO user fields also track presence in bitField0_ (name: 1, surname: 2, birth date: 4).

    public static void clearTiloUserBirthDate3(TravelTitleDigitalizationFlowState state) {
        state.bitField0_ &= ~4;
        state.tiloUserBirthDate_ = getDefaultInstance().getTiloUserBirthDate();
    }

    public static void clearTiloUserName3(TravelTitleDigitalizationFlowState state) {
        state.bitField0_ &= ~1;
        state.tiloUserName_ = getDefaultInstance().getTiloUserName();
    }

    public static void clearTiloUserSurname3(TravelTitleDigitalizationFlowState state) {
        state.bitField0_ &= ~2;
        state.tiloUserSurname_ = getDefaultInstance().getTiloUserSurname();
    }

    public static void setActivationDate3(TravelTitleDigitalizationFlowState state, String value) {
        value.getClass();
        state.activationDate_ = value;
    }

    public static void setActivationDateBytes3(TravelTitleDigitalizationFlowState state, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        state.activationDate_ = value.toStringUtf8();
    }

    public static void setArrivalStationMirCode4(TravelTitleDigitalizationFlowState state, String value) {
        value.getClass();
        state.arrivalStationMirCode_ = value;
    }

    public static void setArrivalStationMirCodeBytes4(TravelTitleDigitalizationFlowState state, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        state.arrivalStationMirCode_ = value.toStringUtf8();
    }

    public static void setArrivalStationName4(TravelTitleDigitalizationFlowState state, String value) {
        value.getClass();
        state.arrivalStationName_ = value;
    }

    public static void setArrivalStationNameBytes4(TravelTitleDigitalizationFlowState state, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        state.arrivalStationName_ = value.toStringUtf8();
    }

    public static void setArrivalStationNameSbme3(TravelTitleDigitalizationFlowState state, int value) {
        state.arrivalStationNameSbme_ = value;
    }

    public static void setContractEndValidity3(TravelTitleDigitalizationFlowState state, String value) {
        value.getClass();
        state.contractEndValidity_ = value;
    }

    public static void setContractEndValidityBytes3(TravelTitleDigitalizationFlowState state, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        state.contractEndValidity_ = value.toStringUtf8();
    }

    public static void setContractId3(TravelTitleDigitalizationFlowState state, String value) {
        value.getClass();
        state.contractId_ = value;
    }

    public static void setContractIdBytes3(TravelTitleDigitalizationFlowState state, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        state.contractId_ = value.toStringUtf8();
    }

    public static void setContractStartValidity3(TravelTitleDigitalizationFlowState state, String value) {
        value.getClass();
        state.contractStartValidity_ = value;
    }

    public static void setContractStartValidityBytes3(TravelTitleDigitalizationFlowState state, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        state.contractStartValidity_ = value.toStringUtf8();
    }

    public static void setDepartureStationMirCode4(TravelTitleDigitalizationFlowState state, String value) {
        value.getClass();
        state.departureStationMirCode_ = value;
    }

    public static void setDepartureStationMirCodeBytes4(TravelTitleDigitalizationFlowState state, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        state.departureStationMirCode_ = value.toStringUtf8();
    }

    public static void setDepartureStationName3(TravelTitleDigitalizationFlowState state, String value) {
        value.getClass();
        state.departureStationName_ = value;
    }

    public static void setDepartureStationNameBytes4(TravelTitleDigitalizationFlowState state, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        state.departureStationName_ = value.toStringUtf8();
    }

    public static void setDepartureStationSbme4(TravelTitleDigitalizationFlowState state, int value) {
        state.departureStationSbme_ = value;
    }

    public static void setIsChildren2(TravelTitleDigitalizationFlowState state, boolean value) {
        state.isChildren_ = value;
    }

    public static void setSerialNumber3(TravelTitleDigitalizationFlowState state, String value) {
        value.getClass();
        state.serialNumber_ = value;
    }

    public static void setSerialNumberBytes3(TravelTitleDigitalizationFlowState state, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        state.serialNumber_ = value.toStringUtf8();
    }

    public static void setTiloUserBirthDate3(TravelTitleDigitalizationFlowState state, String value) {
        value.getClass();
        state.bitField0_ |= 4;
        state.tiloUserBirthDate_ = value;
    }

    public static void setTiloUserBirthDateBytes3(TravelTitleDigitalizationFlowState state, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        state.tiloUserBirthDate_ = value.toStringUtf8();
        state.bitField0_ |= 4;
    }

    public static void setTiloUserName3(TravelTitleDigitalizationFlowState state, String value) {
        value.getClass();
        state.bitField0_ |= 1;
        state.tiloUserName_ = value;
    }

    public static void setTiloUserNameBytes3(TravelTitleDigitalizationFlowState state, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        state.tiloUserName_ = value.toStringUtf8();
        state.bitField0_ |= 1;
    }

    public static void setTiloUserSurname3(TravelTitleDigitalizationFlowState state, String value) {
        value.getClass();
        state.bitField0_ |= 2;
        state.tiloUserSurname_ = value;
    }

    public static void setTiloUserSurnameBytes3(TravelTitleDigitalizationFlowState state, ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        state.tiloUserSurname_ = value.toStringUtf8();
        state.bitField0_ |= 2;
    }

    public static void clearActivationDate3(TravelTitleDigitalizationFlowState state) {
        state.activationDate_ = getDefaultInstance().getActivationDate();
    }

    public static void clearArrivalStationMirCode4(TravelTitleDigitalizationFlowState state) {
        state.arrivalStationMirCode_ = getDefaultInstance().getArrivalStationMirCode();
    }

    public static void clearArrivalStationName4(TravelTitleDigitalizationFlowState state) {
        state.arrivalStationName_ = getDefaultInstance().getArrivalStationName();
    }

    public static void clearArrivalStationNameSbme3(TravelTitleDigitalizationFlowState state) {
        state.arrivalStationNameSbme_ = 0;
    }

    public static void clearContractEndValidity3(TravelTitleDigitalizationFlowState state) {
        state.contractEndValidity_ = getDefaultInstance().getContractEndValidity();
    }

    public static void clearContractId3(TravelTitleDigitalizationFlowState state) {
        state.contractId_ = getDefaultInstance().getContractId();
    }

    public static void clearContractStartValidity3(TravelTitleDigitalizationFlowState state) {
        state.contractStartValidity_ = getDefaultInstance().getContractStartValidity();
    }

    public static void clearDepartureStationMirCode4(TravelTitleDigitalizationFlowState state) {
        state.departureStationMirCode_ = getDefaultInstance().getDepartureStationMirCode();
    }

    public static void clearDepartureStationName4(TravelTitleDigitalizationFlowState state) {
        state.departureStationName_ = getDefaultInstance().getDepartureStationName();
    }

    public static void clearDepartureStationSbme4(TravelTitleDigitalizationFlowState state) {
        state.departureStationSbme_ = 0;
    }

    public static void clearIsChildren2(TravelTitleDigitalizationFlowState state) {
        state.isChildren_ = false;
    }

    public static void clearSerialNumber3(TravelTitleDigitalizationFlowState state) {
        state.serialNumber_ = getDefaultInstance().getSerialNumber();
    }

    public static TravelTitleDigitalizationFlowState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(TravelTitleDigitalizationFlowState prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<TravelTitleDigitalizationFlowState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static TravelTitleDigitalizationFlowState parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TravelTitleDigitalizationFlowState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TravelTitleDigitalizationFlowState parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TravelTitleDigitalizationFlowState parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TravelTitleDigitalizationFlowState parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TravelTitleDigitalizationFlowState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TravelTitleDigitalizationFlowState parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TravelTitleDigitalizationFlowState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TravelTitleDigitalizationFlowState parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TravelTitleDigitalizationFlowState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TravelTitleDigitalizationFlowState parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TravelTitleDigitalizationFlowState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public String getActivationDate() {
        return this.activationDate_;
    }

    @Override
    public ByteString getActivationDateBytes() {
        return ByteString.copyFromUtf8(this.activationDate_);
    }

    @Override
    public String getArrivalStationMirCode() {
        return this.arrivalStationMirCode_;
    }

    @Override
    public ByteString getArrivalStationMirCodeBytes() {
        return ByteString.copyFromUtf8(this.arrivalStationMirCode_);
    }

    @Override
    public String getArrivalStationName() {
        return this.arrivalStationName_;
    }

    @Override
    public ByteString getArrivalStationNameBytes() {
        return ByteString.copyFromUtf8(this.arrivalStationName_);
    }

    @Override
    public int getArrivalStationNameSbme() {
        return this.arrivalStationNameSbme_;
    }

    @Override
    public String getContractEndValidity() {
        return this.contractEndValidity_;
    }

    @Override
    public ByteString getContractEndValidityBytes() {
        return ByteString.copyFromUtf8(this.contractEndValidity_);
    }

    @Override
    public String getContractId() {
        return this.contractId_;
    }

    @Override
    public ByteString getContractIdBytes() {
        return ByteString.copyFromUtf8(this.contractId_);
    }

    @Override
    public String getContractStartValidity() {
        return this.contractStartValidity_;
    }

    @Override
    public ByteString getContractStartValidityBytes() {
        return ByteString.copyFromUtf8(this.contractStartValidity_);
    }

    @Override
    public String getDepartureStationMirCode() {
        return this.departureStationMirCode_;
    }

    @Override
    public ByteString getDepartureStationMirCodeBytes() {
        return ByteString.copyFromUtf8(this.departureStationMirCode_);
    }

    @Override
    public String getDepartureStationName() {
        return this.departureStationName_;
    }

    @Override
    public ByteString getDepartureStationNameBytes() {
        return ByteString.copyFromUtf8(this.departureStationName_);
    }

    @Override
    public int getDepartureStationSbme() {
        return this.departureStationSbme_;
    }

    @Override
    public boolean getIsChildren() {
        return this.isChildren_;
    }

    @Override
    public String getSerialNumber() {
        return this.serialNumber_;
    }

    @Override
    public ByteString getSerialNumberBytes() {
        return ByteString.copyFromUtf8(this.serialNumber_);
    }

    @Override
    public String getTiloUserBirthDate() {
        return this.tiloUserBirthDate_;
    }

    @Override
    public ByteString getTiloUserBirthDateBytes() {
        return ByteString.copyFromUtf8(this.tiloUserBirthDate_);
    }

    @Override
    public String getTiloUserName() {
        return this.tiloUserName_;
    }

    @Override
    public ByteString getTiloUserNameBytes() {
        return ByteString.copyFromUtf8(this.tiloUserName_);
    }

    @Override
    public String getTiloUserSurname() {
        return this.tiloUserSurname_;
    }

    @Override
    public ByteString getTiloUserSurnameBytes() {
        return ByteString.copyFromUtf8(this.tiloUserSurname_);
    }

    @Override
    public boolean hasTiloUserBirthDate() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public boolean hasTiloUserName() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public boolean hasTiloUserSurname() {
        return (this.bitField0_ & 2) != 0;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TravelTitleDigitalizationFlowState, TravelTitleDigitalizationFlowState.Builder> implements TravelTitleDigitalizationFlowStateOrBuilder {
        public Builder() {
            super(TravelTitleDigitalizationFlowState.getDefaultInstanceForBuilder());
        }

        public Builder clearActivationDate() {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.clearActivationDate3(this.instance);
            return this;
        }

        public Builder clearArrivalStationMirCode() {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.clearArrivalStationMirCode4(this.instance);
            return this;
        }

        public Builder clearArrivalStationName() {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.clearArrivalStationName4(this.instance);
            return this;
        }

        public Builder clearArrivalStationNameSbme() {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.clearArrivalStationNameSbme3(this.instance);
            return this;
        }

        public Builder clearContractEndValidity() {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.clearContractEndValidity3(this.instance);
            return this;
        }

        public Builder clearContractId() {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.clearContractId3(this.instance);
            return this;
        }

        public Builder clearContractStartValidity() {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.clearContractStartValidity3(this.instance);
            return this;
        }

        public Builder clearDepartureStationMirCode() {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.clearDepartureStationMirCode4(this.instance);
            return this;
        }

        public Builder clearDepartureStationName() {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.clearDepartureStationName4(this.instance);
            return this;
        }

        public Builder clearDepartureStationSbme() {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.clearDepartureStationSbme4(this.instance);
            return this;
        }

        public Builder clearIsChildren() {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.clearIsChildren2(this.instance);
            return this;
        }

        public Builder clearSerialNumber() {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.clearSerialNumber3(this.instance);
            return this;
        }

        public Builder clearTiloUserBirthDate() {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.clearTiloUserBirthDate3(this.instance);
            return this;
        }

        public Builder clearTiloUserName() {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.clearTiloUserName3(this.instance);
            return this;
        }

        public Builder clearTiloUserSurname() {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.clearTiloUserSurname3(this.instance);
            return this;
        }

        @Override
        public String getActivationDate() {
            return this.instance.getActivationDate();
        }

        @Override
        public ByteString getActivationDateBytes() {
            return this.instance.getActivationDateBytes();
        }

        @Override
        public String getArrivalStationMirCode() {
            return this.instance.getArrivalStationMirCode();
        }

        @Override
        public ByteString getArrivalStationMirCodeBytes() {
            return this.instance.getArrivalStationMirCodeBytes();
        }

        @Override
        public String getArrivalStationName() {
            return this.instance.getArrivalStationName();
        }

        @Override
        public ByteString getArrivalStationNameBytes() {
            return this.instance.getArrivalStationNameBytes();
        }

        @Override
        public int getArrivalStationNameSbme() {
            return this.instance.getArrivalStationNameSbme();
        }

        @Override
        public String getContractEndValidity() {
            return this.instance.getContractEndValidity();
        }

        @Override
        public ByteString getContractEndValidityBytes() {
            return this.instance.getContractEndValidityBytes();
        }

        @Override
        public String getContractId() {
            return this.instance.getContractId();
        }

        @Override
        public ByteString getContractIdBytes() {
            return this.instance.getContractIdBytes();
        }

        @Override
        public String getContractStartValidity() {
            return this.instance.getContractStartValidity();
        }

        @Override
        public ByteString getContractStartValidityBytes() {
            return this.instance.getContractStartValidityBytes();
        }

        @Override
        public String getDepartureStationMirCode() {
            return this.instance.getDepartureStationMirCode();
        }

        @Override
        public ByteString getDepartureStationMirCodeBytes() {
            return this.instance.getDepartureStationMirCodeBytes();
        }

        @Override
        public String getDepartureStationName() {
            return this.instance.getDepartureStationName();
        }

        @Override
        public ByteString getDepartureStationNameBytes() {
            return this.instance.getDepartureStationNameBytes();
        }

        @Override
        public int getDepartureStationSbme() {
            return this.instance.getDepartureStationSbme();
        }

        @Override
        public boolean getIsChildren() {
            return this.instance.getIsChildren();
        }

        @Override
        public String getSerialNumber() {
            return this.instance.getSerialNumber();
        }

        @Override
        public ByteString getSerialNumberBytes() {
            return this.instance.getSerialNumberBytes();
        }

        @Override
        public String getTiloUserBirthDate() {
            return this.instance.getTiloUserBirthDate();
        }

        @Override
        public ByteString getTiloUserBirthDateBytes() {
            return this.instance.getTiloUserBirthDateBytes();
        }

        @Override
        public String getTiloUserName() {
            return this.instance.getTiloUserName();
        }

        @Override
        public ByteString getTiloUserNameBytes() {
            return this.instance.getTiloUserNameBytes();
        }

        @Override
        public String getTiloUserSurname() {
            return this.instance.getTiloUserSurname();
        }

        @Override
        public ByteString getTiloUserSurnameBytes() {
            return this.instance.getTiloUserSurnameBytes();
        }

        @Override
        public boolean hasTiloUserBirthDate() {
            return this.instance.hasTiloUserBirthDate();
        }

        @Override
        public boolean hasTiloUserName() {
            return this.instance.hasTiloUserName();
        }

        @Override
        public boolean hasTiloUserSurname() {
            return this.instance.hasTiloUserSurname();
        }

        public Builder setActivationDate(String value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setActivationDate3(this.instance, value);
            return this;
        }

        public Builder setActivationDateBytes(ByteString value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setActivationDateBytes3(this.instance, value);
            return this;
        }

        public Builder setArrivalStationMirCode(String value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setArrivalStationMirCode4(this.instance, value);
            return this;
        }

        public Builder setArrivalStationMirCodeBytes(ByteString value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setArrivalStationMirCodeBytes4(this.instance, value);
            return this;
        }

        public Builder setArrivalStationName(String value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setArrivalStationName4(this.instance, value);
            return this;
        }

        public Builder setArrivalStationNameBytes(ByteString value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setArrivalStationNameBytes4(this.instance, value);
            return this;
        }

        public Builder setArrivalStationNameSbme(int value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setArrivalStationNameSbme3(this.instance, value);
            return this;
        }

        public Builder setContractEndValidity(String value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setContractEndValidity3(this.instance, value);
            return this;
        }

        public Builder setContractEndValidityBytes(ByteString value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setContractEndValidityBytes3(this.instance, value);
            return this;
        }

        public Builder setContractId(String value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setContractId3(this.instance, value);
            return this;
        }

        public Builder setContractIdBytes(ByteString value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setContractIdBytes3(this.instance, value);
            return this;
        }

        public Builder setContractStartValidity(String value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setContractStartValidity3(this.instance, value);
            return this;
        }

        public Builder setContractStartValidityBytes(ByteString value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setContractStartValidityBytes3(this.instance, value);
            return this;
        }

        public Builder setDepartureStationMirCode(String value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setDepartureStationMirCode4(this.instance, value);
            return this;
        }

        public Builder setDepartureStationMirCodeBytes(ByteString value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setDepartureStationMirCodeBytes4(this.instance, value);
            return this;
        }

        public Builder setDepartureStationName(String value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setDepartureStationName3(this.instance, value);
            return this;
        }

        public Builder setDepartureStationNameBytes(ByteString value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setDepartureStationNameBytes4(this.instance, value);
            return this;
        }

        public Builder setDepartureStationSbme(int value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setDepartureStationSbme4(this.instance, value);
            return this;
        }

        public Builder setIsChildren(boolean value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setIsChildren2(this.instance, value);
            return this;
        }

        public Builder setSerialNumber(String value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setSerialNumber3(this.instance, value);
            return this;
        }

        public Builder setSerialNumberBytes(ByteString value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setSerialNumberBytes3(this.instance, value);
            return this;
        }

        public Builder setTiloUserBirthDate(String value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setTiloUserBirthDate3(this.instance, value);
            return this;
        }

        public Builder setTiloUserBirthDateBytes(ByteString value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setTiloUserBirthDateBytes3(this.instance, value);
            return this;
        }

        public Builder setTiloUserName(String value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setTiloUserName3(this.instance, value);
            return this;
        }

        public Builder setTiloUserNameBytes(ByteString value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setTiloUserNameBytes3(this.instance, value);
            return this;
        }

        public Builder setTiloUserSurname(String value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setTiloUserSurname3(this.instance, value);
            return this;
        }

        public Builder setTiloUserSurnameBytes(ByteString value) {
            copyOnWrite();
            TravelTitleDigitalizationFlowState.setTiloUserSurnameBytes3(this.instance, value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TravelTitleDigitalizationFlowState();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u000f\0\u0001\u0001\u000f\u000f\0\0\0\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0208\b\u0208\t\u0208\n\u0007\u000b\u1208\0\f\u1208\u0001\r\u1208\u0002\u000e\u0208\u000f\u0208", new Object[]{"bitField0_", "departureStationMirCode_", "departureStationName_", "departureStationSbme_", "arrivalStationMirCode_", "arrivalStationName_", "arrivalStationNameSbme_", "serialNumber_", "contractId_", "activationDate_", "isChildren_", "tiloUserName_", "tiloUserSurname_", "tiloUserBirthDate_", "contractStartValidity_", "contractEndValidity_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TravelTitleDigitalizationFlowState> previous = PARSER;
                if (previous == null) {
                    synchronized (TravelTitleDigitalizationFlowState.class) {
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
