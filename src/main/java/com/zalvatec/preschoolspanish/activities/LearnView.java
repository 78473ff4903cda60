/*
 * Shows one category of picture cards, chosen by the "OPTION" string in the launching intent. The
 * chosen category's label and image arrays are aliased into currentLabels and currentImages. The
 * first image is loaded with Glide, and the title and then the first label go to the application's
 * BaseClass.ConvertTextToSpeech after short delays. The next and previous buttons move the shared
 * index with wrap-around, reload the image, refresh the caption when it is visible and pass the
 * new label to the same speech method. The sound button repeats the label at the current index.
 * onCreate must run init before getIncomingIntent, because the latter uses the views and baseClass
 * that init assigns.
 */
package com.zalvatec.preschoolspanish.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.zalvatec.preschoolspanish.R;
import com.zalvatec.preschoolspanish.baseclass.BaseClass;

public class LearnView extends AppCompatActivity implements View.OnClickListener {
    private ImageView imageView , next ,prev , audio ;
    private TextView textView ;


    /**
     * Holds the application object, cast in init; every speech call in this activity goes through
     * it.
     */
    public BaseClass baseClass ;
    /**
     * Position within currentLabels and currentImages, shared by the next, previous and sound
     * buttons; the wrap logic in onClick keeps it between 0 and length - 1.
     */
    int index = 0 ;


    /**
     * Both arrays point at one category's pair, assigned once in getIncomingIntent, and are always
     * read at the same index, so each label array must keep the same order and length as its image
     * array.
     */
    private String [] currentLabels ;
    private int [] currentImages ;


    //ALPHABET
    private String [] alphabetLabels = {"A abeja" ,  "B buho " , "C calabaza" , "D delfin" , "E escuela" , "F foca" , "G gallo" , "H helado" ,
            "I iglesia" , "J jirafa" , "K koala" , "L leon" ,   "M manzana" , "N naranja" , "Ñ Ñandu" , "O oveja" , "P perro" , "Q quesso" , "R rana" , "S sol" ,
            "T tartuga" , "U uvas" , "V vaca" , "W wok" , "X xilofono" , "Y yema" ,  "Z zanahoria"} ;
    /**
     * Pairs with alphabetLabels by position: both hold 27 entries, so index 14 gives "Ñ Ñandu"
     * with R.drawable.nn.
     */
    private int[] alphabetImages = {R.drawable.av , R.drawable.b , R.drawable.c , R.drawable.d, R.drawable.e , R.drawable.f , R.drawable.g , R.drawable.h ,
            R.drawable.i ,   R.drawable.j , R.drawable.k , R.drawable.lv , R.drawable.m , R.drawable.n , R.drawable.nn , R.drawable.o , R.drawable.p , R.drawable.q ,
            R.drawable.r , R.drawable.s , R.drawable.t , R.drawable.u , R.drawable.v , R.drawable.w , R.drawable.xv , R.drawable.yv , R.drawable.z} ;

    //Numbers
    String [] numberLabels = {"Uno" , "Dos" , "Tres" , "Cuatro" , "Cinco" , "Seis" , "Siete" , "Ocho" , "Nueve" , "Diez" , "Once" , "Doce" , "Trece" , "Catorce" , "Quince" , "Dieciséis" ,
   "Diecisiete" , "Dieciocho" , "Diecinueve" , "Veinte" } ;
    private int[] numberImages = {R.drawable.one , R.drawable.two , R.drawable.three , R.drawable.four , R.drawable.fivve , R.drawable.six , R.drawable.seven , R.drawable.eight ,
                            R.drawable.nine , R.drawable.ten , R.drawable.eleven , R.drawable.tweleve , R.drawable.thirteen , R.drawable.fourteen , R.drawable.fifteen , R.drawable.sixteen ,
                        R.drawable.seventeen , R.drawable.eighteen ,R.drawable.nineteen , R.drawable.twenty};

    //Body Parts
    String [] bodyPartLabels = {"Cara" , "Cabeza" , "Cabello" , "Ojos" , "Nariz" , "Oreja" , "Dientes" , "Labios" , "Boca" , "Cuello" , "Mano" ,
                           "Abdomen" , "Codo" , "Dedos" , "Pierna" , "Rodilla" , "Pie" ,"Lengua"} ;
    private int[] bodyPartImages = {R.drawable.bpface , R.drawable.head , R.drawable.bphair , R.drawable.bpeyes , R.drawable.bpnose , R.drawable.bpear , R.drawable.teeth , R.drawable.bplips , R.drawable.bpmouth ,
                                R.drawable.bpneck , R.drawable.bphand , R.drawable.bpabdomen , R.drawable.bpelbow , R.drawable.bpfinger , R.drawable.bplegs , R.drawable.bpknee , R.drawable.bpfoot , R.drawable.tongue} ;


    //Flowers
    String []flowerLabels =  { "Aster" , "Clavel" , "Chrysantemum" , "Narciso" , "Dahlia" , "Margrita" , "Hibiscus" , "Jasmine" , "Lily" , "Lotus" , "Champaca",
                          "Marigold" , "Morning-Glory" , "Orquídea" , "Pensamiento" , "Poppy" , "Rosa" , "Girasol" , "Tuberose"};
    private int[] flowerImages = { R.drawable.floweraster , R.drawable.flowercarnation , R.drawable.flowerchrysentemum , R.drawable.flowerdeffodil , R.drawable.flowerdahlia , R.drawable.flowerdaisy , R.drawable.flowerhibicus , R.drawable.flowerjasmine,
            R.drawable.flowerlily , R.drawable.flowerlotus , R.drawable.flowerchampca , R.drawable.flowermarigold , R.drawable.flowermorningglory , R.drawable.flowerorchid , R.drawable.flowerpansy , R.drawable.flowerpoppy , R.drawable.flowerrose , R.drawable.flowersun , R.drawable.flowertuberose};



    //Birds
    String [] birdLabels ={ "Canario"  ,"Kiwi" , "Cuervo" , "Paloma" ,"Pato" , "Águila" , "Abubilla" , "Bucero" , "Martín Pescador" , "Cometa" ,
            "Búho" , "Pavo real" , "Pava" , "Faisán" , "Paloma" , "Petirrojo" , "Gorrión" , "Tucán" , "Buitre" , "Pájaro carpintero" , "Cisne","Loro" } ;

    /**
     * Like the other image arrays, this is matched to birdLabels by position; birdLabels and
     * birdImages each hold 22 entries.
     */
    int [] birdImages = {R.drawable.birdscanary , R.drawable.birdkiwi , R.drawable.birdscrow , R.drawable.birdsdove , R.drawable.birdsduck , R.drawable.birdseagle ,R.drawable.birdshoopoe,
            R.drawable.birdshornbill,R.drawable.birdskingfisher, R.drawable.birdskite , R.drawable.birdsowl,R.drawable.birdspeacock, R.drawable.birdspeahen,R.drawable.birdspheasant ,R.drawable.birdspigeon,
            R.drawable.birdsrobin, R.drawable.birdssparrow, R.drawable.birdstoucan, R.drawable.birdsvulture,R.drawable.birdswoodpeker , R.drawable.swan, R.drawable.parrot} ;


    //Fruits
    String [] fruitLabels = {"Manzana" , "Plátano" ,  "Yaca" ,  "Lychee" , "Cereza" , "Chikoo" ,  "Uvas" ,  "Guayaba" ,  "Kiwi" ,
           "Mango" ,"Naranja" ,  "Papaya" ,  "Pera" ,  "Piña" ,  "Ciruela" ,  "Granada" ,  "Fresa" ,  "Sandía" ,  "Albaricoque" , "Higo" ,"Melón" ,  "Melocotón" ,
            "Coco" } ;
    int [] fruitImages = { R.drawable.fruitapple , R.drawable.banana ,  R.drawable.jackfruit , R.drawable.lychee , R.drawable.fruitcherry , R.drawable.fruitchikoo ,
            R.drawable.fruitgrapes ,R.drawable.fruitguava,R.drawable.fruitkiwi ,R.drawable.fruitmango,R.drawable.orange,R.drawable.fruitpapaya,R.drawable.fruitpear,
            R.drawable.fruitpineapple,R.drawable.fruitplum,R.drawable.fruitpomegranate,R.drawable.fruitstrawberry,R.drawable.fruitwatermelon,R.drawable.fruitapricot,
            R.drawable.fruitfig,R.drawable.melon,R.drawable.peach,R.drawable.fruitcoconut} ;


    //Vegetable
    String [] vegetableLabels = {"Frijoles" ,  "Remolacha" ,  "Calabacín" ,  "Calabaza de botella" ,  "Brinjal" ,  "Brócoli" ,  "Repollo" ,  "Zanahoria" ,  "Coliflor" ,  "Chile" ,
           "Cilantro" , "Maíz" , "Pepino" ,  "Ajo" ,  "Guisantes" ,  "LadyFinger" ,  "Limón" ,  "Fenogreco" ,  "Cebolla" ,  "Patata" ,  "Calabaza" ,  "Calabacín" ,
            "Espinaca" ,  "Tomate" ,  "Batata" ,  "Rábano" } ;

    int [] vegetableImages = { R.drawable.vegebeans ,  R.drawable.vegebeetroot ,  R.drawable.vegebittergourd ,  R.drawable.vegebottlegourd ,  R.drawable.vegebrinjal ,  R.drawable.brocolli ,
            R.drawable.vegecabbage ,  R.drawable.vegecarrot ,  R.drawable.vegecauliflower ,  R.drawable.vegechilli ,
            R.drawable.vegecoriander , R.drawable.vegecorn , R.drawable.vegecucum ,  R.drawable.vegegarlic ,  R.drawable.vegepeas ,  R.drawable.vegeladyfinger ,  R.drawable.vegelemon ,
            R.drawable.vegefenugreek ,  R.drawable.vegeonion ,  R.drawable.potato ,  R.drawable.pumpkin ,  R.drawable.vegeridge ,
            R.drawable.vegespinach ,  R.drawable.vegetomato ,  R.drawable.vegeyam ,  R.drawable.vegeradish } ;

    //Vehicles
    String [] vehicleLabels = {"Bicicleta" , "Barco" ,  "Autobús" , "Coche" ,  "Taxi" ,  "Helicóptero" ,  "Moto" ,  "Avión" ,  "Autobús escolar" ,  "Scooter" ,
            "Tanque" ,  "Cisterna" ,  "Tractor" , "Tren" ,  "Camión"} ;

    int [] vehicleImages = {R.drawable.transbicycle , R.drawable.boat ,  R.drawable.transbus , R.drawable.car ,  R.drawable.transtaxi ,  R.drawable.heli , R.drawable.motorbike ,
            R.drawable.plane ,  R.drawable.transschoolbus , R.drawable.transscooter , R.drawable.transtank , R.drawable.transtanker , R.drawable.transtractor ,
            R.drawable.transtrain ,  R.drawable.truck2 } ;


    //Shapes
    String [] shapeLabels = {"Flecha",  "Círculo" ,  "Trapezoide" ,  "Cruz" ,  "Diamante" ,  "Corazón" ,  "Hexágono" , "Octágono" ,  "Pentágono" ,  "Rectángulo" ,
            "Cuadrado" ,  "Estrella" ,  "Triángulo" , "Cubo" ,  "Cilindro"} ;


    int [] shapeImages ={ R.drawable.shapearrow ,  R.drawable.shapecircle , R.drawable.trapezoid, R.drawable.shapecross ,  R.drawable.rhombus , R.drawable.shapeheart , R.drawable.shapehex ,
             R.drawable.shapeocta, R.drawable.shapepenta , R.drawable.rectangle ,   R.drawable.shapesquare , R.drawable.shapestar ,    R.drawable.triangle, R.drawable.cube ,
            R.drawable.cylinder } ;

    //Domestic Animals
    String [] domesticAnimalLabels = {"Toro" ,  "Camello" ,  "Gato" ,  "Vaca" ,  "Perro" ,  "Burro" , "Cabra" ,  "Caballo" ,  "Cerdo" ,  "Conejo" ,
            "Oveja" ,  "Ratón" } ;

    int [] domesticAnimalImages = { R.drawable.ox ,  R.drawable.camel ,R.drawable.cat ,  R.drawable.cow ,  R.drawable.dog ,  R.drawable.donkey ,
            R.drawable.goat ,  R.drawable.horse ,  R.drawable.animal15 ,  R.drawable.rabbit ,  R.drawable.sheep ,  R.drawable.rat } ;


    //Aquatic Animals
    String [] aquaticAnimalLabels = {"PEZ PAYASO",  "Pingüina" ,  "BALLENA AZUL" ,  "ALMEJA",  "CANGREJO" ,  "COCODRILO" ,  "DELFÍN" , "Isópodo" , "MEDULA",  "KRILL" ,
            "LANGOSTA" ,  "MANATÍES",  "PULPO " ,  "OSTRA" ,  "ESCORPIO"  , "CABALLITO DE MAR" ,  "SELLO",  "TIBURÓN" ,  "CAMARÓN" ,  "SERPIENTE" ,  "CALAMAR" ,
            "ESTRELLA DE MAR" , "ARENA",  "TORTUGA" , "WALRUS"} ;

    int [] aquaticAnimalImages ={ R.drawable.clown,  R.drawable.pinguin , R.drawable.wbluewhale,  R.drawable.wclam,  R.drawable.wcrab , R.drawable.crocodile ,  R.drawable.wdolphin,
            R.drawable.wisopod,  R.drawable.wjellyfish,  R.drawable.wkrill , R.drawable.wlobster,  R.drawable.wmanatees,  R.drawable.woctopus, R.drawable.coyster,  R.drawable.wscorpio ,
            R.drawable.wseahorse ,  R.drawable.wseal,  R.drawable.wshark,  R.drawable.wshrimp,   R.drawable.snake, R.drawable.wsquid,
            R.drawable.wstarfish,  R.drawable.wstingray, R.drawable.animal18, R.drawable.wwalrus } ;



    //Wild animals
    String [] wildAnimalLabels = {"Oso" , "Guepardo" ,  "Venado" , "Elefante" ,  "Jirafa" ,  "Gorila" ,  "Hipopótamo" , "Canguro" ,  "León" ,  "Mono" ,
            "Tigre" ,  "Yak" ,  "Cebra" , "Zorro" } ;

    int [] wildAnimalImages = { R.drawable.animal39 , R.drawable.cheetah,  R.drawable.animal38 , R.drawable.elephant, R.drawable.girafe,  R.drawable.animal43,
            R.drawable.hippo, R.drawable.animal45 , R.drawable.lion , R.drawable.monkey,
            R.drawable.tiger , R.drawable.yak , R.drawable.animal48, R.drawable.animal36} ;


    //Insects
    String [] insectLabels ={"Hormiga" ,  "Escarabajo" ,  "Mariposa" ,  "Oruga" ,  "Mosca" ,  "Araña" ,  "Mariquita" ,  "Mosquito"} ;
    int [] insectImages = {R.drawable.ant ,  R.drawable.ianml10 ,  R.drawable.butterfly ,  R.drawable.caterpillar , R.drawable.ianml8 ,
            R.drawable.spider ,  R.drawable.ianml9 ,  R.drawable.mosquito } ;




    /**
     * Sets the layout before init, because init calls findViewById, which needs the inflated
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();
        getIncomingIntent();
    }

    private void init() {
        // The cast succeeds only if the app's Application class is BaseClass or a subclass;
        // otherwise it throws ClassCastException at startup.
        baseClass = (BaseClass)getApplicationContext();
        imageView = findViewById(R.id.view);
        textView = findViewById(R.id.tv);
        next = findViewById(R.id.nextBtn);
        prev = findViewById(R.id.prevBtn);
        audio = findViewById(R.id.soundBtn);
        // Both buttons share this activity's onClick, which tells them apart by comparing the
        // clicked View against these fields.
        next.setOnClickListener(this);
        prev.setOnClickListener(this);
        audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats whichever label is on screen, since index is shared with the next and
                // previous buttons.
                baseClass.ConvertTextToSpeech(currentLabels[index] , 0.8f);
            }
        });
    }

    /**
     * Uses the intent extra both as the screen title and as the key that picks the category, then
     * shows and queues speech for the first card.
     */
    private void getIncomingIntent() {
        // Matched case-insensitively against the Spanish category names below, so "aves" and
        // "Aves" select the same arrays.
        String stringExtra = getIntent().getStringExtra("OPTION");
        setTitle(stringExtra);

        // A no-argument Handler posts to the current thread's Looper, here the main thread; the
        // title is spoken after 100 ms and the first label after 1800 ms, so the title call comes
        // first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                baseClass.ConvertTextToSpeech(stringExtra , 0.8f);
            }
        },100);
        // For "Alfabetos" and "Números" the caption is set INVISIBLE, which hides it but keeps its
        // layout space; the visibility checks here and in onClick then skip setting its text.
        if(stringExtra.equalsIgnoreCase("Alfabetos")){
            currentLabels = alphabetLabels;
            currentImages = alphabetImages;
            textView.setVisibility(View.INVISIBLE);
        }else if(stringExtra.equalsIgnoreCase("Números")){
            currentLabels = numberLabels;
            currentImages = numberImages;
            textView.setVisibility(View.INVISIBLE);

        } else if (stringExtra.equalsIgnoreCase("Partes del Cuerpo")) {
            currentLabels = bodyPartLabels;
            currentImages = bodyPartImages;
        }else if (stringExtra.equalsIgnoreCase("Flores")) {
            currentLabels = flowerLabels;
            currentImages = flowerImages;
        }else if (stringExtra.equalsIgnoreCase("Aves")) {
            currentLabels = birdLabels;
            currentImages = birdImages;
        }else if (stringExtra.equalsIgnoreCase("Frutas")) {
            currentLabels = fruitLabels;
            currentImages = fruitImages;
        }else if (stringExtra.equalsIgnoreCase("Vegetales")) {
            currentLabels = vegetableLabels;
            currentImages = vegetableImages;
        }else if (stringExtra.equalsIgnoreCase("Vehiculos")) {
            currentLabels = vehicleLabels;
            currentImages = vehicleImages;
        }else if (stringExtra.equalsIgnoreCase("Formas")) {
            currentLabels = shapeLabels;
            currentImages = shapeImages;
        }else if (stringExtra.equalsIgnoreCase("Animales Domesticos")) {
            currentLabels = domesticAnimalLabels;
            currentImages = domesticAnimalImages;
        }else if (stringExtra.equalsIgnoreCase("Animales Acuáticos")) {
            currentLabels = aquaticAnimalLabels;
            currentImages = aquaticAnimalImages;
        }else if (stringExtra.equalsIgnoreCase("Animales Salvajes")) {
            currentLabels = wildAnimalLabels;
            currentImages = wildAnimalImages;
        }else if (stringExtra.equalsIgnoreCase("Insectos")) {
            currentLabels = insectLabels;
            currentImages = insectImages;
        }

        //set first image
        Glide.with(this).load(currentImages[0]).into(imageView);
        // Speaks currentLabels[0] rather than index; the two agree because index starts at 0 and
        // no click can be handled before this method returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                baseClass.ConvertTextToSpeech(currentLabels[0] , 0.8f);
            }
        },1800);

        // index is still 0 here, so the caption matches the first image loaded above.
        if(textView.getVisibility() == View.VISIBLE){
            textView.setText(currentLabels[index]);
        }
    }

    /**
     * Handles only the next and previous buttons; the sound button has its own listener in init.
     */
    @Override
    public void onClick(View v) {
        if(v == next){
            // Wraps forward: with the 27 alphabet cards, index 26 becomes 27, equals the length,
            // and resets to 0.
            index++;
            if(index == currentLabels.length){
                index = 0 ;
            }
            Glide.with(this).load(currentImages[index]).into(imageView);
            if(textView.getVisibility() == View.VISIBLE){
                textView.setText(currentLabels[index]);
            }

            // The next and previous buttons pass 1.1f as the second argument, while the title and
            // the sound button pass 0.8f.
            baseClass.ConvertTextToSpeech(currentLabels[index] , 1.1f );
        }else if(v == prev){
            // Wraps backward by first jumping to the length and then decrementing: index 0 of the
            // alphabet becomes 27, then 26, the last card.
            if(index == 0){
                index = currentLabels.length;
            }
            index--;
            Glide.with(this).load(currentImages[index]).into(imageView);
            baseClass.ConvertTextToSpeech(currentLabels[index] , 1.1f);
            if(textView.getVisibility() == View.VISIBLE){
                textView.setText(currentLabels[index]);
            }
        }
    }

    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home; finish() closes this screen
     * and returns to whatever activity is below it in the back stack.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home :
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }



}
