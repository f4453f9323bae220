/*
 * Hosts the drawer navigation screen. It inflates the view binding, installs the toolbar as the
 * action bar, and wires both the toolbar and the drawer's NavigationView to the NavController of
 * nav_host_fragment_content_home. appBarConfiguration is built in onCreate and reused by
 * onSupportNavigateUp, so it has to be set before any up navigation.
 */
package au.com.aldafen.quotemaker

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import au.com.aldafen.quotemaker.databinding.ActivityHomeBinding
import com.google.android.material.navigation.NavigationView

class homeActivity : AppCompatActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar must be the support action bar before setupActionBarWithNavController, which
        // then drives its title and up icon.
        setSupportActionBar(binding.appBarHome.toolbar)

        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
        val navController = findNavController(R.id.nav_host_fragment_content_home)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(setOf(
            R.id.nav_estimates, R.id.nav_invoices, R.id.nav_items, R.id.nav_contacts, R.id.nav_settings
        ), drawerLayout)

        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.home, menu)
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_home)
        // navigateUp opens the drawer on the five top-level destinations and pops the back stack
        // elsewhere; super runs only when it returns false.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }
}
