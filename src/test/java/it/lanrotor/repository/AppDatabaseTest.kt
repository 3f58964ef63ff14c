/*
 * Each test builds a real repository or service over a fresh in-memory Room database and a fake
 * remote interface, then changes what the fake answers to see what comes back from storage. The
 * carnet and card tests first let a download succeed, then make the server fail, and expect the
 * error result to still carry the stored data with its fields intact. The onboarding test uses
 * storage alone. The STIBM zone test counts downloads to show that the zone list is fetched once
 * and then read locally. The database is opened before each test and closed after it, so no test
 * sees another's rows.
 */
package it.lanrotor.repository

import android.app.Application

import androidx.room.Room

import it.lanrotor.analytics.IAnalytics
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.carnetServiceRepository.repository.CarnetJourneyInformationResponse
import it.lanrotor.carnetServiceRepository.repository.CarnetRepository
import it.lanrotor.carnetServiceRepository.repository.CarnetResponseBody
import it.lanrotor.carnetServiceRepository.repository.CarnetRestInterface
import it.lanrotor.carnetServiceRepository.repository.CarnetStatus
import it.lanrotor.carnetServiceRepository.repository.CarnetType
import it.lanrotor.carnetServiceRepository.repository.STIBMDetailsResponse
import it.lanrotor.carnetServiceRepository.repository.TravelClass
import it.lanrotor.carnetServiceRepository.service.CarnetService
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.catalogue.services.models.STIBMZoneCode
import it.lanrotor.repository.repositories.card.CardRepository
import it.lanrotor.repository.repositories.card.CardRestInterface
import it.lanrotor.repository.repositories.card.models.Card
import it.lanrotor.repository.repositories.card.models.CardStatus
import it.lanrotor.repository.repositories.card.models.CardType
import it.lanrotor.repository.repositories.card.models.Holder
import it.lanrotor.repository.repositories.card.models.Pass
import it.lanrotor.repository.repositories.card.models.PassStatus
import it.lanrotor.repository.repositories.card.models.PassTypeResponse
import it.lanrotor.repository.repositories.card.models.PhysicalCardInformation
import it.lanrotor.repository.repositories.card.results.CardsRepositoryResult
import it.lanrotor.repository.repositories.carnet.room.STIBMZoneCodeEntity
import it.lanrotor.repository.repositories.onboarding.OnboardingRepository
import it.lanrotor.repository.repositories.onboarding.OnboardingRestInterface
import it.lanrotor.repository.repositories.onboarding.models.ImageObjectResponseBody
import it.lanrotor.repository.repositories.onboarding.models.OnboardingDataResponseBody
import it.lanrotor.repository.repositories.onboarding.models.OnboardingPageResponseBody
import it.lanrotor.repository.repositories.stibmZone.StibmZoneRepository
import it.lanrotor.repository.repositories.stibmZone.StibmZoneRestInterface
import it.lanrotor.repository.repositories.stibmZone.models.StibmZone
import it.lanrotor.repository.repositories.ticket.models.ValidityTypeEntity
import it.lanrotor.repository.repositories.ticket.repository.models.TravelClassResponseBody
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.stations_service_repository.repositories.models.StationCompatResponseBody

import kotlinx.coroutines.runBlocking

import okhttp3.ResponseBody.Companion.toResponseBody

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

import retrofit2.Response

import java.math.BigDecimal
import java.util.Date

/**
 * The local cache of the repository layer, on an in-memory AppDatabase: what the services store
 * after a download is what they give back when the server cannot be read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    /**
     * Recreated by openDatabase before every test and closed after it.
     */
    private lateinit var db: AppDatabase

    @Before
    fun openDatabase() {
        // An in-memory database keeps nothing between instances. allowMainThreadQueries lets
        // queries issued from the test thread pass Room's main-thread check.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    /**
     * Closing discards the in-memory data, so each test starts from empty tables.
     */
    @After
    fun closeDatabase() = db.close()

    /**
     * Station bodies nested in the carnet's journey information. The carnet test checks that the
     * destination is stored and read back equal.
     */
    private val milano = StationCompatResponseBody("Milano Cadorna", "S01066", "1066")
    private val como = StationCompatResponseBody("Como Lago", "S01520", "1520")

    @Test
    fun carnetsAreCachedWithEveryFieldAndServedWhenTheServerFails() = runBlocking {
        // A fixed instant, so the stored and read-back expiry dates can be compared exactly.
        val expiry = Date(1_900_000_000_000)
        val downloaded = CarnetResponseBody(
            orderID = "O1", tariffID = "T1", type = CarnetType.STIBM, travelClass = TravelClass.SECOND,
            status = CarnetStatus.READY_TO_USE, pnr = "PNR1",
            carnetJourneyInformationResponse = CarnetJourneyInformationResponse(milano, como, listOf(1, 2), 45, "Saronno"),
            stibmDetails = STIBMDetailsResponse(null, ValidityTypeEntity.STANDARD, listOf(STIBMZoneCodeEntity.MI3a, STIBMZoneCodeEntity.MI4)),
            productID = "P1", price = BigDecimal("23.50"), isInvalidated = false,
            originalTicketsCapacity = 10, remainingTickets = 7, expirationDate = expiry
        )
        // Switched off after the first two reads, which makes the fake server answer 503.
        var serverUp = true
        // The fake fails the test if the carnet repository calls anything other than
        // getAllCarnetOldAuthentication.
        val rest = fake<CarnetRestInterface> { name, _ ->
            assertEquals("getAllCarnetOldAuthentication", name)
            if (serverUp) Response.success(listOf(downloaded))
            else Response.error<List<CarnetResponseBody>>(503, "".toResponseBody(null))
        }
        // Only getUserToken is answered. Any other SSO call throws, which would fail the test.
        val sso = fake<ISSOService> { name, _ ->
            when (name) {
                "getUserToken" -> Resource.success(200, "user-token")
                else -> throw UnsupportedOperationException(name)
            }
        }
        // The authentication fake has no answer, so any call to it throws. The analytics fake
        // accepts every call and returns Unit.
        val service = CarnetService(fake<IAuthenticationService>(), sso, CarnetRepository(db, rest, fake<IAnalytics> { _, _ -> Unit }))

        // The first read, with true, downloads from the fake server. The second, with false, must
        // give back an equal carnet. The checks below cover fields the stored copy has to keep,
        // such as the expiry and the nested stations.
        val fetched = service.getCarnets(true, "device").data!!.single()
        val cached = service.getCarnets(false, "device").data!!.single()
        assertEquals(fetched, cached)
        assertEquals(expiry, cached.expirationDate)
        // The carnet was downloaded with MI3a and MI4, yet the read-back zones are expected as MI1
        // and MI4.
        assertEquals(listOf(STIBMZoneCode.MI1, STIBMZoneCode.MI4), cached.stibmDetails!!.stibmZones)
        assertEquals(como, cached.journeyInformation!!.destination)

        serverUp = false
        // A forced download while the server answers 503 must yield an ERROR result. That result
        // carries the 503 code and, as its data, the carnet list read back earlier.
        val failed = service.getCarnets(true, "device")
        assertEquals(Status.ERROR, failed.status)
        assertEquals(503, failed.code)
        assertEquals(listOf(cached), failed.data)
    }

    @Test
    fun cardsReadAfterAFailedDownloadAreTheLastDownloadedOnes() = runBlocking {
        // The whitelist end is the one date checked below on the stored pass.
        val whitelistEnd = Date(1_800_000_500_000)
        val card = Card(
            holder = Holder("H1", "Anna", "Rossi", Date(600_000_000_000), null),
            holderProfileId = 3,
            cardValidityEnd = Date(1_900_000_000_000),
            status = CardStatus.ISSUED,
            passes = listOf(
                Pass(
                    PassStatus.ACTIVE, null, PassTypeResponse.TUR, null, null, null, TravelClassResponseBody.SECOND, 77,
                    Date(1_800_000_000_000), Date(1_800_000_400_000), null, whitelistEnd, true
                )
            ),
            cardType = CardType.PHYSICAL,
            physicalCardInformation = PhysicalCardInformation(12, 3456)
        )
        // Replaced after the first call, so the same fake serves first a success and then a 500
        // error.
        var answer: Response<List<Card>> = Response.success(listOf(card))
        val repository = CardRepository(db, fake<CardRestInterface> { _, _ -> answer })

        assertTrue(repository.getCards("token", null, null, "device") is CardsRepositoryResult.CardsRepositorySuccess)
        answer = Response.error(500, "".toResponseBody(null))
        // The cast throws if a failed download does not produce CardsRepositoryError, which fails
        // the test.
        val failed = repository.getCards("token", null, null, "device") as CardsRepositoryResult.CardsRepositoryError

        assertEquals(500, failed.code)
        // The error's data must be the single card stored by the successful download, with its
        // type, holder, physical card numbers and pass fields intact.
        val cached = failed.data.single()
        assertEquals(CardType.PHYSICAL, cached.cardType)
        assertEquals("Rossi", cached.holder!!.lastName)
        assertEquals(PhysicalCardInformation(12, 3456), cached.physicalCardInformation)
        assertEquals(whitelistEnd, cached.passes.single().whitelistEnd)
        assertEquals(77, cached.passes.single().tariffId)
    }

    @Test
    fun onboardingPagesStayWithTheirOnboardingUntilReplacedOrReset() = runBlocking {
        // The rest fake answers nothing, so every repository method used here must work on the
        // database alone.
        val repository = OnboardingRepository(fake<OnboardingRestInterface>(), db)
        // Builds a page with distinct portrait and landscape images, so the equality check on a
        // read-back page also covers the stored images.
        fun page(title: String) = OnboardingPageResponseBody(
            title, "$title en", "desc", "desc en",
            ImageObjectResponseBody("$title.png", "/img/$title.png", 1.5, "portrait"),
            ImageObjectResponseBody("$title-l.png", "/img/$title-l.png", 2.5, "landscape")
        )
        fun onboarding(id: String, vararg pages: String) =
            OnboardingDataResponseBody(id, null, null, "Titolo $id", "Title $id", true, null, 1, pages.map { page(it) })

        // A is saved with two pages and B with one. Updating A with a single new page must leave A
        // with only a3 and leave B unchanged.
        repository.saveNewOnboarding(onboarding("A", "a1", "a2"))
        repository.saveNewOnboarding(onboarding("B", "b1"))
        repository.updateOnboarding(onboarding("A", "a3"))

        val saved = repository.getSavedOnboardings().associateBy { it.id }
        assertEquals(listOf("a3"), saved.getValue("A").pages.map { it.titleIt })
        assertEquals(listOf("b1"), saved.getValue("B").pages.map { it.titleIt })
        // Full equality rather than just the title, so every stored page field is checked against
        // the original body.
        assertEquals(page("b1"), saved.getValue("B").pages.single())
        assertEquals("Title B", saved.getValue("B").titleEn)

        // After the reset no onboarding remains, pages included.
        repository.resetSavedOnboardings()
        assertTrue(repository.getSavedOnboardings().isEmpty())
    }

    @Test
    fun stibmZonesAreDownloadedOnceAndGiveTheZoneRanges() = runBlocking {
        // Counts calls to the fake server. The test ends by expecting exactly one call, although
        // four repository calls read zones.
        var downloads = 0
        val rest = object : StibmZoneRestInterface {
            override suspend fun getStibmZones(): Response<List<StibmZone>> {
                downloads++
                return Response.success(
                    listOf(
                        StibmZone("MI3a", 1f, listOf("#ff0000", "#00ff00")),
                        StibmZone("MI3b", 1f, listOf("#0000ff")),
                        StibmZone("MI4", 2f, listOf("#123456")),
                        StibmZone("MI5", 3f, listOf("#654321"))
                    )
                )
            }
        }
        val repository = StibmZoneRepository(db, rest)

        // From Mi1 to Mi4 the expected list is Mi1, Mi3, Mi4, with no Mi2, although the downloaded
        // zones were MI3a, MI3b, MI4 and MI5.
        assertEquals(mutableListOf("Mi1", "Mi3", "Mi4"), repository.getFilledZonesList("Mi1", "Mi4"))
        // The lookup with "mi 3a" finds the zone stored as MI3a, so neither case nor the space
        // affects the match.
        assertEquals(listOf("#ff0000", "#00ff00"), repository.getZoneColors("mi 3a"))
        // A range ending at a zone that is not stored gives an empty list rather than throwing.
        assertEquals(mutableListOf<String>(), repository.getFilledZonesList("Mi1", "Mi9"))
        // All four downloaded zones are stored.
        assertEquals(4, repository.getAll().size)
        assertEquals(1, downloads)
    }
}
