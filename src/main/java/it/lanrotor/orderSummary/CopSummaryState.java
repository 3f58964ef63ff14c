package it.lanrotor.orderSummary;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class CopSummaryState extends
		GeneratedMessageLite<CopSummaryState, CopSummaryState.Builder> implements
		CopSummaryStateOrBuilder {
	private CopSummaryState() {
		departureStationMirCode_ = "";
		departureStationName_ = "";
		arrivalStationMirCode_ = "";
		arrivalStationName_ = "";
		serialNumber_ = "";
		contractId_ = "";
		activationDate_ = "";
		tiloUserName_ = "";
		tiloUserSurname_ = "";
		tiloUserBirthDate_ = "";
		contractStartValidity_ = "";
		contractEndValidity_ = "";
	}

	public static final int DEPARTURE_STATION_MIR_CODE_FIELD_NUMBER = 1;
	private String departureStationMirCode_;

	/**
	 * <code>string departure_station_mir_code = 1;</code>
	 * @return The departureStationMirCode.
	 */
	@Override
	public String getDepartureStationMirCode() {
		return departureStationMirCode_;
	}

	/**
	 * <code>string departure_station_mir_code = 1;</code>
	 * @return The bytes for departureStationMirCode.
	 */
	@Override
	public ByteString
			getDepartureStationMirCodeBytes() {
		return ByteString.copyFromUtf8(departureStationMirCode_);
	}

	/**
	 * <code>string departure_station_mir_code = 1;</code>
	 * @param value The departureStationMirCode to set.
	 */
	private void setDepartureStationMirCode(
			String value) {
		value.getClass();
		departureStationMirCode_ = value;
	}

	/**
	 * <code>string departure_station_mir_code = 1;</code>
	 */
	private void clearDepartureStationMirCode() {

		departureStationMirCode_ = getDefaultInstance().getDepartureStationMirCode();
	}

	/**
	 * <code>string departure_station_mir_code = 1;</code>
	 * @param value The bytes for departureStationMirCode to set.
	 */
	private void setDepartureStationMirCodeBytes(
			ByteString value) {
		checkByteStringIsUtf8(value);
		departureStationMirCode_ = value.toStringUtf8();

	}

	public static final int DEPARTURE_STATION_NAME_FIELD_NUMBER = 2;
	private String departureStationName_;

	/**
	 * <code>string departure_station_name = 2;</code>
	 * @return The departureStationName.
	 */
	@Override
	public String getDepartureStationName() {
		return departureStationName_;
	}

	/**
	 * <code>string departure_station_name = 2;</code>
	 * @return The bytes for departureStationName.
	 */
	@Override
	public ByteString
			getDepartureStationNameBytes() {
		return ByteString.copyFromUtf8(departureStationName_);
	}

	/**
	 * <code>string departure_station_name = 2;</code>
	 * @param value The departureStationName to set.
	 */
	private void setDepartureStationName(
			String value) {
		value.getClass();
		departureStationName_ = value;
	}

	/**
	 * <code>string departure_station_name = 2;</code>
	 */
	private void clearDepartureStationName() {

		departureStationName_ = getDefaultInstance().getDepartureStationName();
	}

	/**
	 * <code>string departure_station_name = 2;</code>
	 * @param value The bytes for departureStationName to set.
	 */
	private void setDepartureStationNameBytes(
			ByteString value) {
		checkByteStringIsUtf8(value);
		departureStationName_ = value.toStringUtf8();

	}

	public static final int DEPARTURE_STATION_SBME_FIELD_NUMBER = 3;
	private int departureStationSbme_;

	/**
	 * <code>int32 departure_station_sbme = 3;</code>
	 * @return The departureStationSbme.
	 */
	@Override
	public int getDepartureStationSbme() {
		return departureStationSbme_;
	}

	/**
	 * <code>int32 departure_station_sbme = 3;</code>
	 * @param value The departureStationSbme to set.
	 */
	private void setDepartureStationSbme(int value) {

		departureStationSbme_ = value;
	}

	/**
	 * <code>int32 departure_station_sbme = 3;</code>
	 */
	private void clearDepartureStationSbme() {

		departureStationSbme_ = 0;
	}

	public static final int ARRIVAL_STATION_MIR_CODE_FIELD_NUMBER = 4;
	private String arrivalStationMirCode_;

	/**
	 * <code>string arrival_station_mir_code = 4;</code>
	 * @return The arrivalStationMirCode.
	 */
	@Override
	public String getArrivalStationMirCode() {
		return arrivalStationMirCode_;
	}

	/**
	 * <code>string arrival_station_mir_code = 4;</code>
	 * @return The bytes for arrivalStationMirCode.
	 */
	@Override
	public ByteString
			getArrivalStationMirCodeBytes() {
		return ByteString.copyFromUtf8(arrivalStationMirCode_);
	}

	/**
	 * <code>string arrival_station_mir_code = 4;</code>
	 * @param value The arrivalStationMirCode to set.
	 */
	private void setArrivalStationMirCode(
			String value) {
		value.getClass();
		arrivalStationMirCode_ = value;
	}

	/**
	 * <code>string arrival_station_mir_code = 4;</code>
	 */
	private void clearArrivalStationMirCode() {

		arrivalStationMirCode_ = getDefaultInstance().getArrivalStationMirCode();
	}

	/**
	 * <code>string arrival_station_mir_code = 4;</code>
	 * @param value The bytes for arrivalStationMirCode to set.
	 */
	private void setArrivalStationMirCodeBytes(
			ByteString value) {
		checkByteStringIsUtf8(value);
		arrivalStationMirCode_ = value.toStringUtf8();

	}

	public static final int ARRIVAL_STATION_NAME_FIELD_NUMBER = 5;
	private String arrivalStationName_;

	/**
	 * <code>string arrival_station_name = 5;</code>
	 * @return The arrivalStationName.
	 */
	@Override
	public String getArrivalStationName() {
		return arrivalStationName_;
	}

	/**
	 * <code>string arrival_station_name = 5;</code>
	 * @return The bytes for arrivalStationName.
	 */
	@Override
	public ByteString
			getArrivalStationNameBytes() {
		return ByteString.copyFromUtf8(arrivalStationName_);
	}

	/**
	 * <code>string arrival_station_name = 5;</code>
	 * @param value The arrivalStationName to set.
	 */
	private void setArrivalStationName(
			String value) {
		value.getClass();
		arrivalStationName_ = value;
	}

	/**
	 * <code>string arrival_station_name = 5;</code>
	 */
	private void clearArrivalStationName() {

		arrivalStationName_ = getDefaultInstance().getArrivalStationName();
	}

	/**
	 * <code>string arrival_station_name = 5;</code>
	 * @param value The bytes for arrivalStationName to set.
	 */
	private void setArrivalStationNameBytes(
			ByteString value) {
		checkByteStringIsUtf8(value);
		arrivalStationName_ = value.toStringUtf8();

	}

	public static final int ARRIVAL_STATION_NAME_SBME_FIELD_NUMBER = 6;
	private int arrivalStationNameSbme_;

	/**
	 * <code>int32 arrival_station_name_sbme = 6;</code>
	 * @return The arrivalStationNameSbme.
	 */
	@Override
	public int getArrivalStationNameSbme() {
		return arrivalStationNameSbme_;
	}

	/**
	 * <code>int32 arrival_station_name_sbme = 6;</code>
	 * @param value The arrivalStationNameSbme to set.
	 */
	private void setArrivalStationNameSbme(int value) {

		arrivalStationNameSbme_ = value;
	}

	/**
	 * <code>int32 arrival_station_name_sbme = 6;</code>
	 */
	private void clearArrivalStationNameSbme() {

		arrivalStationNameSbme_ = 0;
	}

	public static final int SERIAL_NUMBER_FIELD_NUMBER = 7;
	private String serialNumber_;

	/**
	 * <code>string serial_number = 7;</code>
	 * @return The serialNumber.
	 */
	@Override
	public String getSerialNumber() {
		return serialNumber_;
	}

	/**
	 * <code>string serial_number = 7;</code>
	 * @return The bytes for serialNumber.
	 */
	@Override
	public ByteString
			getSerialNumberBytes() {
		return ByteString.copyFromUtf8(serialNumber_);
	}

	/**
	 * <code>string serial_number = 7;</code>
	 * @param value The serialNumber to set.
	 */
	private void setSerialNumber(
			String value) {
		value.getClass();
		serialNumber_ = value;
	}

	/**
	 * <code>string serial_number = 7;</code>
	 */
	private void clearSerialNumber() {

		serialNumber_ = getDefaultInstance().getSerialNumber();
	}

	/**
	 * <code>string serial_number = 7;</code>
	 * @param value The bytes for serialNumber to set.
	 */
	private void setSerialNumberBytes(
			ByteString value) {
		checkByteStringIsUtf8(value);
		serialNumber_ = value.toStringUtf8();

	}

	public static final int CONTRACT_ID_FIELD_NUMBER = 8;
	private String contractId_;

	/**
	 * <code>string contract_id = 8;</code>
	 * @return The contractId.
	 */
	@Override
	public String getContractId() {
		return contractId_;
	}

	/**
	 * <code>string contract_id = 8;</code>
	 * @return The bytes for contractId.
	 */
	@Override
	public ByteString
			getContractIdBytes() {
		return ByteString.copyFromUtf8(contractId_);
	}

	/**
	 * <code>string contract_id = 8;</code>
	 * @param value The contractId to set.
	 */
	private void setContractId(
			String value) {
		value.getClass();
		contractId_ = value;
	}

	/**
	 * <code>string contract_id = 8;</code>
	 */
	private void clearContractId() {

		contractId_ = getDefaultInstance().getContractId();
	}

	/**
	 * <code>string contract_id = 8;</code>
	 * @param value The bytes for contractId to set.
	 */
	private void setContractIdBytes(
			ByteString value) {
		checkByteStringIsUtf8(value);
		contractId_ = value.toStringUtf8();

	}

	public static final int ACTIVATION_DATE_FIELD_NUMBER = 9;
	private String activationDate_;

	/**
	 * <code>string activation_date = 9;</code>
	 * @return The activationDate.
	 */
	@Override
	public String getActivationDate() {
		return activationDate_;
	}

	/**
	 * <code>string activation_date = 9;</code>
	 * @return The bytes for activationDate.
	 */
	@Override
	public ByteString
			getActivationDateBytes() {
		return ByteString.copyFromUtf8(activationDate_);
	}

	/**
	 * <code>string activation_date = 9;</code>
	 * @param value The activationDate to set.
	 */
	private void setActivationDate(
			String value) {
		value.getClass();
		activationDate_ = value;
	}

	/**
	 * <code>string activation_date = 9;</code>
	 */
	private void clearActivationDate() {

		activationDate_ = getDefaultInstance().getActivationDate();
	}

	/**
	 * <code>string activation_date = 9;</code>
	 * @param value The bytes for activationDate to set.
	 */
	private void setActivationDateBytes(
			ByteString value) {
		checkByteStringIsUtf8(value);
		activationDate_ = value.toStringUtf8();

	}

	public static final int TILO_USER_NAME_FIELD_NUMBER = 11;
	private String tiloUserName_;

	/**
	 * <code>optional string tilo_user_name = 11;</code>
	 * @return Whether the tiloUserName field is set.
	 */
	@Override
	public boolean hasTiloUserName() {
		return ((bitField0_ & 0x00000001) != 0);
	}

	/**
	 * <code>optional string tilo_user_name = 11;</code>
	 * @return The tiloUserName.
	 */
	@Override
	public String getTiloUserName() {
		return tiloUserName_;
	}

	/**
	 * <code>optional string tilo_user_name = 11;</code>
	 * @return The bytes for tiloUserName.
	 */
	@Override
	public ByteString
			getTiloUserNameBytes() {
		return ByteString.copyFromUtf8(tiloUserName_);
	}

	/**
	 * <code>optional string tilo_user_name = 11;</code>
	 * @param value The tiloUserName to set.
	 */
	private void setTiloUserName(
			String value) {
		value.getClass();
		bitField0_ |= 0x00000001;
		tiloUserName_ = value;
	}

	/**
	 * <code>optional string tilo_user_name = 11;</code>
	 */
	private void clearTiloUserName() {
		bitField0_ = (bitField0_ & ~0x00000001);
		tiloUserName_ = getDefaultInstance().getTiloUserName();
	}

	/**
	 * <code>optional string tilo_user_name = 11;</code>
	 * @param value The bytes for tiloUserName to set.
	 */
	private void setTiloUserNameBytes(
			ByteString value) {
		checkByteStringIsUtf8(value);
		tiloUserName_ = value.toStringUtf8();
		bitField0_ |= 0x00000001;

	}

	public static final int TILO_USER_SURNAME_FIELD_NUMBER = 12;
	private String tiloUserSurname_;

	/**
	 * <code>optional string tilo_user_surname = 12;</code>
	 * @return Whether the tiloUserSurname field is set.
	 */
	@Override
	public boolean hasTiloUserSurname() {
		return ((bitField0_ & 0x00000002) != 0);
	}

	/**
	 * <code>optional string tilo_user_surname = 12;</code>
	 * @return The tiloUserSurname.
	 */
	@Override
	public String getTiloUserSurname() {
		return tiloUserSurname_;
	}

	/**
	 * <code>optional string tilo_user_surname = 12;</code>
	 * @return The bytes for tiloUserSurname.
	 */
	@Override
	public ByteString
			getTiloUserSurnameBytes() {
		return ByteString.copyFromUtf8(tiloUserSurname_);
	}

	/**
	 * <code>optional string tilo_user_surname = 12;</code>
	 * @param value The tiloUserSurname to set.
	 */
	private void setTiloUserSurname(
			String value) {
		value.getClass();
		bitField0_ |= 0x00000002;
		tiloUserSurname_ = value;
	}

	/**
	 * <code>optional string tilo_user_surname = 12;</code>
	 */
	private void clearTiloUserSurname() {
		bitField0_ = (bitField0_ & ~0x00000002);
		tiloUserSurname_ = getDefaultInstance().getTiloUserSurname();
	}

	/**
	 * <code>optional string tilo_user_surname = 12;</code>
	 * @param value The bytes for tiloUserSurname to set.
	 */
	private void setTiloUserSurnameBytes(
			ByteString value) {
		checkByteStringIsUtf8(value);
		tiloUserSurname_ = value.toStringUtf8();
		bitField0_ |= 0x00000002;

	}

	public static final int TILO_USER_BIRTHDATE_FIELD_NUMBER = 13;
	private String tiloUserBirthDate_;

	/**
	 * <code>optional string tilo_user_birthdate = 13;</code>
	 * @return Whether the tiloUserBirthdate field is set.
	 */
	@Override
	public boolean hasTiloUserBirthDate() {
		return ((bitField0_ & 0x00000004) != 0);
	}

	/**
	 * <code>optional string tilo_user_birthdate = 13;</code>
	 * @return The tiloUserBirthdate.
	 */
	@Override
	public String getTiloUserBirthDate() {
		return tiloUserBirthDate_;
	}

	/**
	 * <code>optional string tilo_user_birthdate = 13;</code>
	 * @return The bytes for tiloUserBirthdate.
	 */
	@Override
	public ByteString
			getTiloUserBirthDateBytes() {
		return ByteString.copyFromUtf8(tiloUserBirthDate_);
	}

	/**
	 * <code>optional string tilo_user_birthdate = 13;</code>
	 * @param value The tiloUserBirthdate to set.
	 */
	private void setTiloUserBirthDate(
			String value) {
		value.getClass();
		bitField0_ |= 0x00000004;
		tiloUserBirthDate_ = value;
	}

	/**
	 * <code>optional string tilo_user_birthdate = 13;</code>
	 */
	private void clearTiloUserBirthDate() {
		bitField0_ = (bitField0_ & ~0x00000004);
		tiloUserBirthDate_ = getDefaultInstance().getTiloUserBirthDate();
	}

	/**
	 * <code>optional string tilo_user_birthdate = 13;</code>
	 * @param value The bytes for tiloUserBirthdate to set.
	 */
	private void setTiloUserBirthDateBytes(
			ByteString value) {
		checkByteStringIsUtf8(value);
		tiloUserBirthDate_ = value.toStringUtf8();
		bitField0_ |= 0x00000004;

	}

	public static final int CONTRACT_START_VALIDITY_FIELD_NUMBER = 14;
	private String contractStartValidity_;

	/**
	 * <code>string contract_start_validity = 14;</code>
	 * @return The contractStartValidity.
	 */
	@Override
	public String getContractStartValidity() {
		return contractStartValidity_;
	}

	/**
	 * <code>string contract_start_validity = 14;</code>
	 * @return The bytes for contractStartValidity.
	 */
	@Override
	public ByteString
			getContractStartValidityBytes() {
		return ByteString.copyFromUtf8(contractStartValidity_);
	}

	/**
	 * <code>string contract_start_validity = 14;</code>
	 * @param value The contractStartValidity to set.
	 */
	private void setContractStartValidity(
			String value) {
		value.getClass();
		contractStartValidity_ = value;
	}

	/**
	 * <code>string contract_start_validity = 14;</code>
	 */
	private void clearContractStartValidity() {

		contractStartValidity_ = getDefaultInstance().getContractStartValidity();
	}

	/**
	 * <code>string contract_start_validity = 14;</code>
	 * @param value The bytes for contractStartValidity to set.
	 */
	private void setContractStartValidityBytes(
			ByteString value) {
		checkByteStringIsUtf8(value);
		contractStartValidity_ = value.toStringUtf8();

	}

	public static final int CONTRACT_END_VALIDITY_FIELD_NUMBER = 15;
	private String contractEndValidity_;

	/**
	 * <code>string contract_end_validity = 15;</code>
	 * @return The contractEndValidity.
	 */
	@Override
	public String getContractEndValidity() {
		return contractEndValidity_;
	}

	/**
	 * <code>string contract_end_validity = 15;</code>
	 * @return The bytes for contractEndValidity.
	 */
	@Override
	public ByteString
			getContractEndValidityBytes() {
		return ByteString.copyFromUtf8(contractEndValidity_);
	}

	/**
	 * <code>string contract_end_validity = 15;</code>
	 * @param value The contractEndValidity to set.
	 */
	private void setContractEndValidity(
			String value) {
		value.getClass();
		contractEndValidity_ = value;
	}

	/**
	 * <code>string contract_end_validity = 15;</code>
	 */
	private void clearContractEndValidity() {

		contractEndValidity_ = getDefaultInstance().getContractEndValidity();
	}

	/**
	 * <code>string contract_end_validity = 15;</code>
	 * @param value The bytes for contractEndValidity to set.
	 */
	private void setContractEndValidityBytes(
			ByteString value) {
		checkByteStringIsUtf8(value);
		contractEndValidity_ = value.toStringUtf8();

	}

	public static CopSummaryState parseFrom(
			java.nio.ByteBuffer data)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static CopSummaryState parseFrom(
			java.nio.ByteBuffer data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static CopSummaryState parseFrom(
			ByteString data)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static CopSummaryState parseFrom(
			ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static CopSummaryState parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static CopSummaryState parseFrom(
			byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static CopSummaryState parseFrom(java.io.InputStream input)
			throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static CopSummaryState parseFrom(
			java.io.InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static CopSummaryState parseDelimitedFrom(java.io.InputStream input)
			throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static CopSummaryState parseDelimitedFrom(
			java.io.InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static CopSummaryState parseFrom(CodedInputStream input)
			throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static CopSummaryState parseFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Parser<CopSummaryState> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	public static Builder newBuilder() {
		return DEFAULT_INSTANCE.createBuilder();
	}

	public static Builder newBuilder(CopSummaryState prototype) {
		return DEFAULT_INSTANCE.createBuilder(prototype);
	}

	public static final class Builder extends
			GeneratedMessageLite.Builder<
					CopSummaryState, Builder> implements
			CopSummaryStateOrBuilder {
		// Construct using it.lanrotor.orderSummary.CopSummaryState.newBuilder()
		public Builder() {
			super(DEFAULT_INSTANCE);
		}

		/**
		 * <code>string departure_station_mir_code = 1;</code>
		 * @return The departureStationMirCode.
		 */
		@Override
		public String getDepartureStationMirCode() {
			return instance.getDepartureStationMirCode();
		}

		/**
		 * <code>string departure_station_mir_code = 1;</code>
		 * @return The bytes for departureStationMirCode.
		 */
		@Override
		public ByteString
				getDepartureStationMirCodeBytes() {
			return instance.getDepartureStationMirCodeBytes();
		}

		/**
		 * <code>string departure_station_mir_code = 1;</code>
		 * @param value The departureStationMirCode to set.
		 * @return This builder for chaining.
		 */
		public Builder setDepartureStationMirCode(
				String value) {
			copyOnWrite();
			instance.setDepartureStationMirCode(value);
			return this;
		}

		/**
		 * <code>string departure_station_mir_code = 1;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearDepartureStationMirCode() {
			copyOnWrite();
			instance.clearDepartureStationMirCode();
			return this;
		}

		/**
		 * <code>string departure_station_mir_code = 1;</code>
		 * @param value The bytes for departureStationMirCode to set.
		 * @return This builder for chaining.
		 */
		public Builder setDepartureStationMirCodeBytes(
				ByteString value) {
			copyOnWrite();
			instance.setDepartureStationMirCodeBytes(value);
			return this;
		}

		/**
		 * <code>string departure_station_name = 2;</code>
		 * @return The departureStationName.
		 */
		@Override
		public String getDepartureStationName() {
			return instance.getDepartureStationName();
		}

		/**
		 * <code>string departure_station_name = 2;</code>
		 * @return The bytes for departureStationName.
		 */
		@Override
		public ByteString
				getDepartureStationNameBytes() {
			return instance.getDepartureStationNameBytes();
		}

		/**
		 * <code>string departure_station_name = 2;</code>
		 * @param value The departureStationName to set.
		 * @return This builder for chaining.
		 */
		public Builder setDepartureStationName(
				String value) {
			copyOnWrite();
			instance.setDepartureStationName(value);
			return this;
		}

		/**
		 * <code>string departure_station_name = 2;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearDepartureStationName() {
			copyOnWrite();
			instance.clearDepartureStationName();
			return this;
		}

		/**
		 * <code>string departure_station_name = 2;</code>
		 * @param value The bytes for departureStationName to set.
		 * @return This builder for chaining.
		 */
		public Builder setDepartureStationNameBytes(
				ByteString value) {
			copyOnWrite();
			instance.setDepartureStationNameBytes(value);
			return this;
		}

		/**
		 * <code>int32 departure_station_sbme = 3;</code>
		 * @return The departureStationSbme.
		 */
		@Override
		public int getDepartureStationSbme() {
			return instance.getDepartureStationSbme();
		}

		/**
		 * <code>int32 departure_station_sbme = 3;</code>
		 * @param value The departureStationSbme to set.
		 * @return This builder for chaining.
		 */
		public Builder setDepartureStationSbme(int value) {
			copyOnWrite();
			instance.setDepartureStationSbme(value);
			return this;
		}

		/**
		 * <code>int32 departure_station_sbme = 3;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearDepartureStationSbme() {
			copyOnWrite();
			instance.clearDepartureStationSbme();
			return this;
		}

		/**
		 * <code>string arrival_station_mir_code = 4;</code>
		 * @return The arrivalStationMirCode.
		 */
		@Override
		public String getArrivalStationMirCode() {
			return instance.getArrivalStationMirCode();
		}

		/**
		 * <code>string arrival_station_mir_code = 4;</code>
		 * @return The bytes for arrivalStationMirCode.
		 */
		@Override
		public ByteString
				getArrivalStationMirCodeBytes() {
			return instance.getArrivalStationMirCodeBytes();
		}

		/**
		 * <code>string arrival_station_mir_code = 4;</code>
		 * @param value The arrivalStationMirCode to set.
		 * @return This builder for chaining.
		 */
		public Builder setArrivalStationMirCode(
				String value) {
			copyOnWrite();
			instance.setArrivalStationMirCode(value);
			return this;
		}

		/**
		 * <code>string arrival_station_mir_code = 4;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearArrivalStationMirCode() {
			copyOnWrite();
			instance.clearArrivalStationMirCode();
			return this;
		}

		/**
		 * <code>string arrival_station_mir_code = 4;</code>
		 * @param value The bytes for arrivalStationMirCode to set.
		 * @return This builder for chaining.
		 */
		public Builder setArrivalStationMirCodeBytes(
				ByteString value) {
			copyOnWrite();
			instance.setArrivalStationMirCodeBytes(value);
			return this;
		}

		/**
		 * <code>string arrival_station_name = 5;</code>
		 * @return The arrivalStationName.
		 */
		@Override
		public String getArrivalStationName() {
			return instance.getArrivalStationName();
		}

		/**
		 * <code>string arrival_station_name = 5;</code>
		 * @return The bytes for arrivalStationName.
		 */
		@Override
		public ByteString
				getArrivalStationNameBytes() {
			return instance.getArrivalStationNameBytes();
		}

		/**
		 * <code>string arrival_station_name = 5;</code>
		 * @param value The arrivalStationName to set.
		 * @return This builder for chaining.
		 */
		public Builder setArrivalStationName(
				String value) {
			copyOnWrite();
			instance.setArrivalStationName(value);
			return this;
		}

		/**
		 * <code>string arrival_station_name = 5;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearArrivalStationName() {
			copyOnWrite();
			instance.clearArrivalStationName();
			return this;
		}

		/**
		 * <code>string arrival_station_name = 5;</code>
		 * @param value The bytes for arrivalStationName to set.
		 * @return This builder for chaining.
		 */
		public Builder setArrivalStationNameBytes(
				ByteString value) {
			copyOnWrite();
			instance.setArrivalStationNameBytes(value);
			return this;
		}

		/**
		 * <code>int32 arrival_station_name_sbme = 6;</code>
		 * @return The arrivalStationNameSbme.
		 */
		@Override
		public int getArrivalStationNameSbme() {
			return instance.getArrivalStationNameSbme();
		}

		/**
		 * <code>int32 arrival_station_name_sbme = 6;</code>
		 * @param value The arrivalStationNameSbme to set.
		 * @return This builder for chaining.
		 */
		public Builder setArrivalStationNameSbme(int value) {
			copyOnWrite();
			instance.setArrivalStationNameSbme(value);
			return this;
		}

		/**
		 * <code>int32 arrival_station_name_sbme = 6;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearArrivalStationNameSbme() {
			copyOnWrite();
			instance.clearArrivalStationNameSbme();
			return this;
		}

		/**
		 * <code>string serial_number = 7;</code>
		 * @return The serialNumber.
		 */
		@Override
		public String getSerialNumber() {
			return instance.getSerialNumber();
		}

		/**
		 * <code>string serial_number = 7;</code>
		 * @return The bytes for serialNumber.
		 */
		@Override
		public ByteString
				getSerialNumberBytes() {
			return instance.getSerialNumberBytes();
		}

		/**
		 * <code>string serial_number = 7;</code>
		 * @param value The serialNumber to set.
		 * @return This builder for chaining.
		 */
		public Builder setSerialNumber(
				String value) {
			copyOnWrite();
			instance.setSerialNumber(value);
			return this;
		}

		/**
		 * <code>string serial_number = 7;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearSerialNumber() {
			copyOnWrite();
			instance.clearSerialNumber();
			return this;
		}

		/**
		 * <code>string serial_number = 7;</code>
		 * @param value The bytes for serialNumber to set.
		 * @return This builder for chaining.
		 */
		public Builder setSerialNumberBytes(
				ByteString value) {
			copyOnWrite();
			instance.setSerialNumberBytes(value);
			return this;
		}

		/**
		 * <code>string contract_id = 8;</code>
		 * @return The contractId.
		 */
		@Override
		public String getContractId() {
			return instance.getContractId();
		}

		/**
		 * <code>string contract_id = 8;</code>
		 * @return The bytes for contractId.
		 */
		@Override
		public ByteString
				getContractIdBytes() {
			return instance.getContractIdBytes();
		}

		/**
		 * <code>string contract_id = 8;</code>
		 * @param value The contractId to set.
		 * @return This builder for chaining.
		 */
		public Builder setContractId(
				String value) {
			copyOnWrite();
			instance.setContractId(value);
			return this;
		}

		/**
		 * <code>string contract_id = 8;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearContractId() {
			copyOnWrite();
			instance.clearContractId();
			return this;
		}

		/**
		 * <code>string contract_id = 8;</code>
		 * @param value The bytes for contractId to set.
		 * @return This builder for chaining.
		 */
		public Builder setContractIdBytes(
				ByteString value) {
			copyOnWrite();
			instance.setContractIdBytes(value);
			return this;
		}

		/**
		 * <code>string activation_date = 9;</code>
		 * @return The activationDate.
		 */
		@Override
		public String getActivationDate() {
			return instance.getActivationDate();
		}

		/**
		 * <code>string activation_date = 9;</code>
		 * @return The bytes for activationDate.
		 */
		@Override
		public ByteString
				getActivationDateBytes() {
			return instance.getActivationDateBytes();
		}

		/**
		 * <code>string activation_date = 9;</code>
		 * @param value The activationDate to set.
		 * @return This builder for chaining.
		 */
		public Builder setActivationDate(
				String value) {
			copyOnWrite();
			instance.setActivationDate(value);
			return this;
		}

		/**
		 * <code>string activation_date = 9;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearActivationDate() {
			copyOnWrite();
			instance.clearActivationDate();
			return this;
		}

		/**
		 * <code>string activation_date = 9;</code>
		 * @param value The bytes for activationDate to set.
		 * @return This builder for chaining.
		 */
		public Builder setActivationDateBytes(
				ByteString value) {
			copyOnWrite();
			instance.setActivationDateBytes(value);
			return this;
		}

		/**
		 * <code>optional string tilo_user_name = 11;</code>
		 * @return Whether the tiloUserName field is set.
		 */
		@Override
		public boolean hasTiloUserName() {
			return instance.hasTiloUserName();
		}

		/**
		 * <code>optional string tilo_user_name = 11;</code>
		 * @return The tiloUserName.
		 */
		@Override
		public String getTiloUserName() {
			return instance.getTiloUserName();
		}

		/**
		 * <code>optional string tilo_user_name = 11;</code>
		 * @return The bytes for tiloUserName.
		 */
		@Override
		public ByteString
				getTiloUserNameBytes() {
			return instance.getTiloUserNameBytes();
		}

		/**
		 * <code>optional string tilo_user_name = 11;</code>
		 * @param value The tiloUserName to set.
		 * @return This builder for chaining.
		 */
		public Builder setTiloUserName(
				String value) {
			copyOnWrite();
			instance.setTiloUserName(value);
			return this;
		}

		/**
		 * <code>optional string tilo_user_name = 11;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearTiloUserName() {
			copyOnWrite();
			instance.clearTiloUserName();
			return this;
		}

		/**
		 * <code>optional string tilo_user_name = 11;</code>
		 * @param value The bytes for tiloUserName to set.
		 * @return This builder for chaining.
		 */
		public Builder setTiloUserNameBytes(
				ByteString value) {
			copyOnWrite();
			instance.setTiloUserNameBytes(value);
			return this;
		}

		/**
		 * <code>optional string tilo_user_surname = 12;</code>
		 * @return Whether the tiloUserSurname field is set.
		 */
		@Override
		public boolean hasTiloUserSurname() {
			return instance.hasTiloUserSurname();
		}

		/**
		 * <code>optional string tilo_user_surname = 12;</code>
		 * @return The tiloUserSurname.
		 */
		@Override
		public String getTiloUserSurname() {
			return instance.getTiloUserSurname();
		}

		/**
		 * <code>optional string tilo_user_surname = 12;</code>
		 * @return The bytes for tiloUserSurname.
		 */
		@Override
		public ByteString
				getTiloUserSurnameBytes() {
			return instance.getTiloUserSurnameBytes();
		}

		/**
		 * <code>optional string tilo_user_surname = 12;</code>
		 * @param value The tiloUserSurname to set.
		 * @return This builder for chaining.
		 */
		public Builder setTiloUserSurname(
				String value) {
			copyOnWrite();
			instance.setTiloUserSurname(value);
			return this;
		}

		/**
		 * <code>optional string tilo_user_surname = 12;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearTiloUserSurname() {
			copyOnWrite();
			instance.clearTiloUserSurname();
			return this;
		}

		/**
		 * <code>optional string tilo_user_surname = 12;</code>
		 * @param value The bytes for tiloUserSurname to set.
		 * @return This builder for chaining.
		 */
		public Builder setTiloUserSurnameBytes(
				ByteString value) {
			copyOnWrite();
			instance.setTiloUserSurnameBytes(value);
			return this;
		}

		/**
		 * <code>optional string tilo_user_birthdate = 13;</code>
		 * @return Whether the tiloUserBirthdate field is set.
		 */
		@Override
		public boolean hasTiloUserBirthDate() {
			return instance.hasTiloUserBirthDate();
		}

		/**
		 * <code>optional string tilo_user_birthdate = 13;</code>
		 * @return The tiloUserBirthdate.
		 */
		@Override
		public String getTiloUserBirthDate() {
			return instance.getTiloUserBirthDate();
		}

		/**
		 * <code>optional string tilo_user_birthdate = 13;</code>
		 * @return The bytes for tiloUserBirthdate.
		 */
		@Override
		public ByteString
				getTiloUserBirthDateBytes() {
			return instance.getTiloUserBirthDateBytes();
		}

		/**
		 * <code>optional string tilo_user_birthdate = 13;</code>
		 * @param value The tiloUserBirthdate to set.
		 * @return This builder for chaining.
		 */
		public Builder setTiloUserBirthDate(
				String value) {
			copyOnWrite();
			instance.setTiloUserBirthDate(value);
			return this;
		}

		/**
		 * <code>optional string tilo_user_birthdate = 13;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearTiloUserBirthDate() {
			copyOnWrite();
			instance.clearTiloUserBirthDate();
			return this;
		}

		/**
		 * <code>optional string tilo_user_birthdate = 13;</code>
		 * @param value The bytes for tiloUserBirthdate to set.
		 * @return This builder for chaining.
		 */
		public Builder setTiloUserBirthDateBytes(
				ByteString value) {
			copyOnWrite();
			instance.setTiloUserBirthDateBytes(value);
			return this;
		}

		/**
		 * <code>string contract_start_validity = 14;</code>
		 * @return The contractStartValidity.
		 */
		@Override
		public String getContractStartValidity() {
			return instance.getContractStartValidity();
		}

		/**
		 * <code>string contract_start_validity = 14;</code>
		 * @return The bytes for contractStartValidity.
		 */
		@Override
		public ByteString
				getContractStartValidityBytes() {
			return instance.getContractStartValidityBytes();
		}

		/**
		 * <code>string contract_start_validity = 14;</code>
		 * @param value The contractStartValidity to set.
		 * @return This builder for chaining.
		 */
		public Builder setContractStartValidity(
				String value) {
			copyOnWrite();
			instance.setContractStartValidity(value);
			return this;
		}

		/**
		 * <code>string contract_start_validity = 14;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearContractStartValidity() {
			copyOnWrite();
			instance.clearContractStartValidity();
			return this;
		}

		/**
		 * <code>string contract_start_validity = 14;</code>
		 * @param value The bytes for contractStartValidity to set.
		 * @return This builder for chaining.
		 */
		public Builder setContractStartValidityBytes(
				ByteString value) {
			copyOnWrite();
			instance.setContractStartValidityBytes(value);
			return this;
		}

		/**
		 * <code>string contract_end_validity = 15;</code>
		 * @return The contractEndValidity.
		 */
		@Override
		public String getContractEndValidity() {
			return instance.getContractEndValidity();
		}

		/**
		 * <code>string contract_end_validity = 15;</code>
		 * @return The bytes for contractEndValidity.
		 */
		@Override
		public ByteString
				getContractEndValidityBytes() {
			return instance.getContractEndValidityBytes();
		}

		/**
		 * <code>string contract_end_validity = 15;</code>
		 * @param value The contractEndValidity to set.
		 * @return This builder for chaining.
		 */
		public Builder setContractEndValidity(
				String value) {
			copyOnWrite();
			instance.setContractEndValidity(value);
			return this;
		}

		/**
		 * <code>string contract_end_validity = 15;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearContractEndValidity() {
			copyOnWrite();
			instance.clearContractEndValidity();
			return this;
		}

		/**
		 * <code>string contract_end_validity = 15;</code>
		 * @param value The bytes for contractEndValidity to set.
		 * @return This builder for chaining.
		 */
		public Builder setContractEndValidityBytes(
				ByteString value) {
			copyOnWrite();
			instance.setContractEndValidityBytes(value);
			return this;
		}
	}

	@Override
	@SuppressWarnings({ "unchecked", "fallthrough" })
	public final Object dynamicMethod(
			MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new CopSummaryState();
			}
			case NEW_BUILDER: {
				return new Builder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[] {
						"bitField0_",
						"departureStationMirCode_",
						"departureStationName_",
						"departureStationSbme_",
						"arrivalStationMirCode_",
						"arrivalStationName_",
						"arrivalStationNameSbme_",
						"serialNumber_",
						"contractId_",
						"activationDate_",
						"tiloUserName_",
						"tiloUserSurname_",
						"tiloUserBirthDate_",
						"contractStartValidity_",
						"contractEndValidity_",
				};
				String info = "\u0000\u000e\u0000\u0001\u0001\u000f\u000e\u0000\u0000\u0000" +
						"\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0208\u0005\u0208\u0006\u0004\u0007" +
						"\u0208\b\u0208\t\u0208\u000b\u1208\u0000\f\u1208\u0001\r\u1208\u0002\u000e" +
						"\u0208\u000f\u0208";
				return newMessageInfo(
						DEFAULT_INSTANCE,
						info,
						objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				Parser<CopSummaryState> parser = PARSER;
				if (parser == null) {
					synchronized (CopSummaryState.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			case GET_MEMOIZED_IS_INITIALIZED: {
				return (byte) 1;
			}
			case SET_MEMOIZED_IS_INITIALIZED: {
				return null;
			}
		}
		throw new UnsupportedOperationException();
	}

	private static final CopSummaryState DEFAULT_INSTANCE;
	static {
		// New instances are implicitly immutable so no need to make
		// immutable.
		DEFAULT_INSTANCE = new CopSummaryState();
		GeneratedMessageLite.registerDefaultInstance(CopSummaryState.class, DEFAULT_INSTANCE);
	}

	public static CopSummaryState getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static volatile Parser<CopSummaryState> PARSER;

	private int bitField0_;
}
