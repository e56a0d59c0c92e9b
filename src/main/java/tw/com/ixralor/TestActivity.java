/*
 * A test screen whose button opens the right-hand drawer list, with a handler that starts Index.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

public class TestActivity extends AppPublic
{
   
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContView(R.layout.activity_aatest, false);
      
      Button btn_open = (Button) findViewById(R.id.btn_open) ;
      

      // 抽屜  
      final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);  
      final ListView right_drawer = (ListView) findViewById(R.id.right_drawer);  
      
      
      btn_open.setOnClickListener(new View.OnClickListener()
      { 
         @Override
         public void onClick(View arg0)
         {
             // openDrawer takes the drawer's child view, so the ListView itself selects which
             // drawer slides out.
             drawer.openDrawer(right_drawer);  
         }
      }) ;
      
      
      
   }
   

   // 測試按鈕
   public void gotoMainActivity(View view)
   {
      // The single View parameter matches the signature Android requires for an onClick handler
      // named in a layout.
      Intent intent = new Intent(this, Index.class);
      startActivity(intent);
   }   
   
   
   public void onBackPressed()
   {
      // Keeps the default back behaviour.
      super.onBackPressed();
   }
   
     
   
}
