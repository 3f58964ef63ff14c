/*
 * Flattens a TNSolution into one record for the nordcomstore collection, tagged with a user token.
 * The record holds the train id and category of each journey, the departure and arrival
 * date-times, three sets of origin and destination codes, the distance, the first and second class
 * prices, and two via values. Each field carries the same name for the collection mapping and for
 * Gson. The constructor reads everything at once, so the solution must have its journeys, both
 * stations and its price info set.
 */
package it.dalrodor.app.model;

import com.google.gson.annotations.SerializedName;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

import it.dalrodor.app.AlarmUtils;

import java.util.ArrayList;

/**
 * A solution as stored in the "nordcomstore" collection
 */
@MKCollectionAnnotation(collectionName = "nordcomstore")
public class TNBridgeObject extends MKObject {

	@MKFieldAnnotation(fieldName = "user_token")
	@SerializedName("user_token")
	private String userToken;

	/**
	 * Holds one entry per journey, in the solution's journey order.
	 */
	@MKFieldAnnotation(fieldName = "train_ids")
	@SerializedName("train_ids")
	private ArrayList<TNBridgeTrain> trainIds;

	/**
	 * Date-time strings built by AlarmUtils.formatDateTime from the solution date and a parsed
	 * time.
	 */
	@MKFieldAnnotation(fieldName = "arrival_date")
	@SerializedName("arrival_date")
	private String arrivalDate;

	@MKFieldAnnotation(fieldName = "departure_date")
	@SerializedName("departure_date")
	private String departureDate;

	@MKFieldAnnotation(fieldName = "origin")
	@SerializedName("origin")
	private String hafasOrigin;

	@MKFieldAnnotation(fieldName = "destination")
	@SerializedName("destination")
	private String hafasDestination;

	@MKFieldAnnotation(fieldName = "mir_origin")
	@SerializedName("mir_origin")
	private String mirOrigin;

	@MKFieldAnnotation(fieldName = "mir_destination")
	@SerializedName("mir_destination")
	private String mirDestination;

	@MKFieldAnnotation(fieldName = "LocIdSbme_destination")
	@SerializedName("LocIdSbme_destination")
	private String locIdSbmeDestination;

	@MKFieldAnnotation(fieldName = "LocIdSbme_origin")
	@SerializedName("LocIdSbme_origin")
	private String locIdSbmeOrigin;

	/**
	 * Kept as text and copied unchanged from the km distance in the price info.
	 */
	@MKFieldAnnotation(fieldName = "km_distance")
	@SerializedName("km_distance")
	private String distance;

	/**
	 * Both prices are 0.0 when the object is built with the no-argument constructor.
	 */
	@MKFieldAnnotation(fieldName = "first_class_price")
	@SerializedName("first_class_price")
	private double firstClassPrice;

	@MKFieldAnnotation(fieldName = "second_class_price")
	@SerializedName("second_class_price")
	private double secondClassPrice;

	@MKFieldAnnotation(fieldName = "via_1")
	@SerializedName("via_1")
	private String via1;

	@MKFieldAnnotation(fieldName = "via_2")
	@SerializedName("via_2")
	private String via2;

	/**
	 * Creates an empty record to be filled field by field, for example through the setters.
	 */
	public TNBridgeObject() {
	}

	public TNBridgeObject(String userToken, TNSolution solution) {
		this.setUserToken(userToken);
		ArrayList<TNBridgeTrain> bridgeTrains = new ArrayList<>();
		// A solution without journeys gives an empty list rather than null.
		for (TNSolution.TNJourney journey : solution.journeys) {
			bridgeTrains.add(new TNBridgeTrain(journey.train.trainId, journey.train.trainCategory));
		}
		this.setTrainIds(bridgeTrains);
		// Arrival and departure share the solution's date and differ only in the time, each parsed
		// by TNSolution.parseTime.
		this.setArrivalDate(AlarmUtils.formatDateTime(solution.date, TNSolution.parseTime(solution.arrTime)));
		this.setDepartureDate(AlarmUtils.formatDateTime(solution.date, TNSolution.parseTime(solution.depTime)));
		// Origin and destination come from the departure and arrival stations, once as Hafas ids
		// and once as station ids.
		this.setHafasOrigin(solution.depStation.getHafasId());
		this.setHafasDestination(solution.arrStation.getHafasId());
		this.setMirDestination(solution.arrStation.stationId);
		this.setMirOrigin(solution.depStation.stationId);

		// Distance, location codes, prices and via values all come from priceInfo, so a null
		// priceInfo throws NullPointerException here after the fields above are already set.
		this.setDistance(solution.priceInfo.kmDistance);
		this.setLocIdSbmeDestination(solution.priceInfo.destinationCode);
		this.setLocIdSbmeOrigin(solution.priceInfo.originCode);
		this.setFirstClassPrice(solution.priceInfo.cl1Price);
		this.setSecondClassPrice(solution.priceInfo.cl2Price);

		this.setVia1(solution.priceInfo.via1);
		this.setVia2(solution.priceInfo.via2);
	}

	public void setArrivalDate(String arrivalDate) {
		this.arrivalDate = arrivalDate;
	}

	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setFirstClassPrice(double firstClassPrice) {
		this.firstClassPrice = firstClassPrice;
	}

	public void setHafasDestination(String hafasDestination) {
		this.hafasDestination = hafasDestination;
	}

	public void setHafasOrigin(String hafasOrigin) {
		this.hafasOrigin = hafasOrigin;
	}

	public void setLocIdSbmeDestination(String locIdSbmeDestination) {
		this.locIdSbmeDestination = locIdSbmeDestination;
	}

	public void setLocIdSbmeOrigin(String locIdSbmeOrigin) {
		this.locIdSbmeOrigin = locIdSbmeOrigin;
	}

	public void setMirDestination(String mirDestination) {
		this.mirDestination = mirDestination;
	}

	public void setMirOrigin(String mirOrigin) {
		this.mirOrigin = mirOrigin;
	}

	public void setSecondClassPrice(double secondClassPrice) {
		this.secondClassPrice = secondClassPrice;
	}

	public void setTrainIds(ArrayList<TNBridgeTrain> trainIds) {
		this.trainIds = trainIds;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public void setVia1(String via1) {
		this.via1 = via1;
	}

	public void setVia2(String via2) {
		this.via2 = via2;
	}

	/**
	 * A train of the bridge object
	 */
	public static class TNBridgeTrain {
		/**
		 * Its keys under Gson are train_category and train_id.
		 */
		@SerializedName("train_category")
		private String trainCategory;

		@SerializedName("train_id")
		private String trainId;

		/**
		 * The id comes first and the category second, matching the call in the enclosing
		 * constructor.
		 */
		public TNBridgeTrain(String trainId, String trainCategory) {
			this.trainId = trainId;
			this.trainCategory = trainCategory;
		}
	}
}
