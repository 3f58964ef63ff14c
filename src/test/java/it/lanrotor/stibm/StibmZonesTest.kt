/*
 * Builds StibmViewModel on fakes that answer only the two repository-manager calls and the zone
 * repository's getAll, then checks how initLabels turns raw zone codes into map labels. An empty
 * list is filled from the zones, with codes that differ in case and spacing normalised and sorted.
 * A list that already holds labels is returned as the same instance, unchanged.
 */
package it.lanrotor.stibm

import android.app.Application
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.repository.IRepositoryManager
import it.lanrotor.repository.ServiceManager
import it.lanrotor.repository.fake
import it.lanrotor.repository.repositories.stibmZone.IStibmZone
import it.lanrotor.repository.repositories.stibmZone.models.StibmZone
import it.lanrotor.services.sellingBlock.SellingBlockService
import it.lanrotor.stibm.viewModels.StibmViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StibmZonesTest {

    @Test
    fun zoneCodesBecomeMapLabelsWithTheTwoMilanHalvesAsMi1AndMi3InOrder() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val zones = fake<IStibmZone> { name, _ ->
            when (name) {
                "getAll" -> listOf("MI5", "mi 3b", "MI3A", "Mi4").map { StibmZone(it, 1f, emptyList()) }
                else -> throw UnsupportedOperationException(name)
            }
        }
        // lateinit so the fake's answer to initStibmZoneRepository can return the fake itself. The
        // variable is set before any call reaches it.
        lateinit var repositoryManager: IRepositoryManager
        repositoryManager = fake { name, _ ->
            when (name) {
                "initStibmZoneRepository" -> repositoryManager
                "getStibmZoneRepository" -> zones
                else -> throw UnsupportedOperationException(name)
            }
        }
        val authentication = fake<IAuthenticationService>()
        val viewModel = StibmViewModel(
            app, authentication, null, repositoryManager,
            SellingBlockService(ServiceManager(app, authentication, "1.0"))
        )

        // The raw codes MI5, mi 3b, MI3A and Mi4 are expected as Mi1, Mi3, Mi4 and Mi5, with the
        // two 3 halves becoming Mi1 and Mi3.
        assertEquals(listOf("Mi1", "Mi3", "Mi4", "Mi5"), viewModel.initLabels(arrayListOf()))
        // Labels already loaded are kept as they are, without reading the zones again.
        val loaded = arrayListOf("Mi4", "Mi9")
        assertSame(loaded, viewModel.initLabels(loaded))
        assertEquals(listOf("Mi4", "Mi9"), loaded)
    }
}
