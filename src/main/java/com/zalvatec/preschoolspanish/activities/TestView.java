package com.zalvatec.preschoolspanish.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.zalvatec.preschoolspanish.R;
import com.zalvatec.preschoolspanish.baseclass.BaseClass;

import java.util.ArrayList;
import java.util.Random;

/**
 * Picture quiz for one category. Four image options are shown, a question naming one of them is
 * displayed and spoken, and a correct tap starts a new round after a short pause.
 */
public class TestView extends AppCompatActivity implements View.OnClickListener {
    public BaseClass baseClass;
    public ArrayList<Integer> picked_img;
    public ArrayList<String> picked_name;
    private Animation anim;
    private Animation fade;
    private ImageView optionButton1, optionButton2, optionButton3, optionButton4,answerImage;
    private ImageView resultMark1, resultMark2, resultMark3, resultMark4;
    /**
     * check is the index of the button last tapped; answer is the index of this round's correct
     * button.
     */
    private int check, answer;
    private String ques_text;
    /**
     * String resource ids, resolved with getString only when praise is spoken.
     */
    private int praiseGreat, praiseGreatJob,praiseKeepItUp;
    private String[] activeNames; //Sets the active array for game showing
    private int[] activeImages;
    private TextView ques;

    //Selects the question format for the chosen category
    private int questionType = 0;

    //Alphabet Data
    private String[] alphabetLabels = {"A",  "B",  "C",  "D",  "E",  "F",  "G",  "H",  "I",  "J",
            "K",  "L",  "M",  "N",  "Ñ",  "O",  "P",  "Q",  "R",  "S",
            "T",  "U",  "V",  "W",  "X",  "Y",  "Z"};
    /**
     * Each label array and its image array are parallel: label i names image i. pickPictures iterates
     * over the label array's length and indexes the image array with the same index. The image
     * array must therefore be at least as long, or picking throws ArrayIndexOutOfBoundsException.
     */
    private int[] alphabetImages={R.drawable.abeja,    R.drawable.buho,    R.drawable.cala,    R.drawable.delfin,   R.drawable.escu,
            R.drawable.foca,    R.drawable.gallo,   R.drawable.helado,  R.drawable.igles,    R.drawable.jirafa,
            R.drawable.koala,   R.drawable.leon,    R.drawable.mana,    R.drawable.orange,  R.drawable.nandu,
            R.drawable.oveja,   R.drawable.pero,    R.drawable.ques,    R.drawable.rana,    R.drawable.sol,
            R.drawable.tartu, R.drawable.fruitgrapes, R.drawable.cow, R.drawable.wok,  R.drawable.xilo,
            R.drawable.yama, R.drawable.vegecarrot};
    //Numbers Data
    String[] numberLabels = {"Uno", "Dos", "Tres", "Cuatro", "Cinco", "Seis", "Siete", "Ocho", "Nueve", "Diez", "Once",
            "Doce", "Trece", "Catorce", "Quince", "Dieciséis", "Diecisiete", "Dieciocho", "Diecinueve",
            "Veinte" };
    private int[] numberImages={R.drawable.number1, R.drawable.number2, R.drawable.number3,  R.drawable.number4,  R.drawable.number5,
            R.drawable.number6,  R.drawable.number7, R.drawable.number8, R.drawable.number9, R.drawable.n10, R.drawable.n11,
            R.drawable.n12,  R.drawable.n13,  R.drawable.n14,  R.drawable.n15,  R.drawable.n16,  R.drawable.n17,  R.drawable.n18,
            R.drawable.n19, R.drawable.n20} ;

    //Body Part Data
    String[] bodyPartLabels = {"Cara", "Cabeza", "Cabello", "Ojos", "Nariz", "Oreja", "Dientes", "Labios", "Boca", "Cuello",
            "Mano", "Abdomen", "Codo", "Dedos", "Pierna", "Rodilla", "Pie", "Lengua"};
    private int[] bodyPartImages = {R.drawable.bpface, R.drawable.head,  R.drawable.bphair,  R.drawable.bpeyes,  R.drawable.bpnose,
            R.drawable.bpear,  R.drawable.teeth,  R.drawable.bplips,  R.drawable.bpmouth, R.drawable.bpneck,R.drawable.bphand,
            R.drawable.bpabdomen,  R.drawable.bpelbow,  R.drawable.bpfinger,  R.drawable.bplegs,  R.drawable.bpknee,
            R.drawable.bpfoot, R.drawable.tongue};

    //Flower Data
    String[] flowerLabels = {"Aster", "Clavel", "Chrysantemum", "Narciso", "Dahlia", "Margrita", "Hibiscus", "Jasmine", "Lily",
            "Lotus", "Champaca", "Marigold", "Morning-Glory", "Orquídea", "Pensamiento", "Poppy",
            "Rosa", "Girasol", "Tuberose"};
    private int[] flowerImages ={R.drawable.floweraster, R.drawable.flowercarnation,  R.drawable.flowerchrysentemum,  R.drawable.flowerdeffodil,
            R.drawable.flowerdahlia, R.drawable.flowerdaisy, R.drawable.flowerhibicus,  R.drawable.flowerjasmine,  R.drawable.flowerlily,
            R.drawable.flowerlotus,  R.drawable.flowerchampca,  R.drawable.flowermarigold,  R.drawable.flowermorningglory,  R.drawable.flowerorchid,
            R.drawable.flowerpansy,  R.drawable.flowerpoppy, R.drawable.flowerrose, R.drawable.flowersun, R.drawable.flowertuberose};

    //Bird Data
    String[] birdLabels = {"Canario", "Kiwi", "Cuervo", "Paloma", "Pato", "Águila", "Abubilla", "Bucero", "Martín Pescador",
            "Cometa", "Búho", "Pavo real", "Pava", "Faisán", "Paloma", "Petirrojo", "Gorrión", "Tucán", "Buitre",
            "Pájaro carpintero", "Cisne", "Loro"};
    int[] birdImages = {R.drawable.birdscanary, R.drawable.birdkiwi, R.drawable.birdscrow,  R.drawable.birdsdove,  R.drawable.birdsduck,
            R.drawable.birdseagle, R.drawable.birdshoopoe, R.drawable.birdshornbill, R.drawable.birdskingfisher, R.drawable.birdskite,
            R.drawable.birdsowl, R.drawable.birdspeacock, R.drawable.birdspeahen, R.drawable.birdspheasant, R.drawable.birdspigeon,
            R.drawable.birdsrobin, R.drawable.birdssparrow, R.drawable.birdstoucan, R.drawable.birdsvulture, R.drawable.birdswoodpeker,
            R.drawable.swan, R.drawable.parrot };

    //Fruit data
    String[] fruitLabels = {"Manzana", "Plátano", "Yaca", "Lychee", "Cereza", "Chikoo", "Uvas", "Guayaba", "Kiwi", "Mango", "Naranja",
            "Papaya", "Pera", "Piña", "Ciruela", "Granada", "Fresa", "Sandía", "Albaricoque",
            "Higo","Melón",  "Melocotón", "Coco"};
    int[] fruitImages = {R.drawable.fruitapple, R.drawable.banana, R.drawable.jackfruit,  R.drawable.lychee,  R.drawable.fruitcherry,
            R.drawable.fruitchikoo, R.drawable.fruitgrapes, R.drawable.fruitguava, R.drawable.fruitkiwi, R.drawable.fruitmango, R.drawable.orange,
            R.drawable.fruitpapaya, R.drawable.fruitpear, R.drawable.fruitpineapple, R.drawable.fruitplum, R.drawable.fruitpomegranate,
            R.drawable.fruitstrawberry, R.drawable.fruitwatermelon, R.drawable.fruitapricot, R.drawable.fruitfig, R.drawable.melon, R.drawable.peach,
            R.drawable.fruitcoconut};

    //Vegetable data
    String[] vegetableLabels =  {"Frijoles", "Remolacha", "Calabacín", "Calabaza de botella", "Brinjal", "Brócoli", "Repollo", "Zanahoria", "Coliflor",
            "Chile", "Cilantro", "Maíz", "Pepino", "Ajo", "Guisantes", "LadyFinger", "Limón", "Fenogreco", "Cebolla",
            "Patata","Calabaza","Calabacín","Espinaca", "Tomate" , "Batata" , "Rábano" };
    int[] vegetableImages = {R.drawable.vegebeans, R.drawable.vegebeetroot, R.drawable.vegebittergourd,  R.drawable.vegebottlegourd,
            R.drawable.vegebrinjal,  R.drawable.brocolli, R.drawable.vegecabbage, R.drawable.vegecarrot, R.drawable.vegecauliflower,
            R.drawable.vegechilli,  R.drawable.vegecoriander,  R.drawable.vegecorn,  R.drawable.vegecucum,  R.drawable.vegegarlic,
            R.drawable.vegepeas, R.drawable.vegeladyfinger, R.drawable.vegelemon, R.drawable.vegefenugreek, R.drawable.vegeonion,
            R.drawable.potato,R.drawable.pumpkin,R.drawable.vegeridge,R.drawable.vegespinach,R.drawable.vegetomato,
            R.drawable.vegeyam,R.drawable.vegeradish};

    //Transport data
    String[] vehicleLabels = {"Bicicleta", "Barco", "Autobús", "Coche", "Taxi", "Helicóptero",
            "Moto", "Avión", "Autobús escolar", "Scooter",
            "Tanque", "Cisterna", "Tractor", "Tren", "Camión"};
    int[] vehicleImages = {R.drawable.transbicycle,    R.drawable.boat, R.drawable.transbus,     R.drawable.car,
            R.drawable.transtaxi,       R.drawable.heli,        R.drawable.motorbike,   R.drawable.plane,
            R.drawable.transschoolbus,  R.drawable.transscooter,R.drawable.transtank,   R.drawable.transtanker,
            R.drawable.transtractor,    R.drawable.transtrain,  R.drawable.truck2};

    //Shape data
    String[] shapeLabels = { "Flecha", "Círculo", "Trapezoide", "Cruz", "Diamante", "Corazón", "Hexágono", "Octágono",
            "Pentágono", "Rectángulo", "Cuadrado", "Estrella", "Triángulo", "Cubo", "Cilindro"};
    int[] shapeImages = {R.drawable.shapearrow,R.drawable.shapecircle,R.drawable.trapezoid,R.drawable.shapecross,R.drawable.rhombus,
            R.drawable.shapeheart,R.drawable.shapehex,R.drawable.shapeocta,R.drawable.shapepenta,R.drawable.rectangle,
            R.drawable.shapesquare,R.drawable.shapestar,R.drawable.triangle,R.drawable.cube,R.drawable.cylinder};

    //Color data
    String[] colorLabels = {"Rojo","Verde","Amarilla","Marrón","Negra","Blanca","Azul","Rosado","Naranja","Morada"};
    int[] colorImages = {R.drawable.red,R.drawable.green,R.drawable.yellow,R.drawable.brown,R.drawable.black,R.drawable.white,R.drawable.blue,
            R.drawable.pink,R.drawable.naranja,R.drawable.purple};

    //Animal data
    String[] animalLabels = {"Toro", "Camello", "Gato", "Vaca", "Perro", "Burro", "Cabra", "Caballo", "Cerdo", "Conejo",  "Oveja", "Ratón",
            "PEZ PAYASO", "BALLENA AZUL", "ALMEJA", "CANGREJO", "COCODRILO", "DELFÍN", "Isópodo", "MEDULA", "KRILL", "LANGOSTA", "MANATÍES", "PULPO ", "OSTRA", "ESCORPIO",
            "CABALLITO DE MAR", "SELLO", "TIBURÓN", "CAMARÓN", "SERPIENTE", "CALAMAR", "ESTRELLA DE MAR", "ARENA", "TORTUGA", "WALRUS",
            "Hormiga", "Escarabajo", "Mariposa", "Oruga", "Mosca", "Araña", "Mariquita", "Mosquito",
            "Oso", "Guepardo", "Venado", "Elefante", "Jirafa", "Gorila", "Hipopótamo", "Canguro", "León", "Mono", "Tigre", "Yak",
            "Cebra", "Zorro"};
    int[] animalImages= {R.drawable.ox,R.drawable.camel,R.drawable.cat,R.drawable.cow,R.drawable.dog,
            R.drawable.donkey,R.drawable.goat,R.drawable.horse,R.drawable.animal15,R.drawable.rabbit,
            R.drawable.sheep,R.drawable.rat, R.drawable.clown, R.drawable.wbluewhale, R.drawable.wclam, R.drawable.wcrab, R.drawable.crocodile,
            R.drawable.wdolphin, R.drawable.wisopod, R.drawable.wjellyfish, R.drawable.wkrill, R.drawable.wlobster, R.drawable.wmanatees,
            R.drawable.woctopus, R.drawable.coyster, R.drawable.wscorpio, R.drawable.wseahorse, R.drawable.wseal, R.drawable.wshark, R.drawable.wshrimp,
            R.drawable.snake, R.drawable.wsquid, R.drawable.wstarfish, R.drawable.wstingray, R.drawable.animal18, R.drawable.wwalrus,
            R.drawable.ant, R.drawable.ianml10, R.drawable.butterfly, R.drawable.caterpillar, R.drawable.ianml8, R.drawable.spider,R.drawable.ianml9,R.drawable.mosquito,
            R.drawable.animal39,R.drawable.cheetah,R.drawable.animal38,R.drawable.elephant,R.drawable.girafe,R.drawable.animal43
            ,R.drawable.hippo,R.drawable.animal45,R.drawable.lion,R.drawable.monkey,R.drawable.tiger,R.drawable.yak,
            R.drawable.animal48,R.drawable.animal36};
/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    //Functions
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // getSupportActionBar returns null when the theme has no action bar, so this line needs a
        // theme that provides one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);                  //Add ability to back button on top
        init();
        getIncomingIntent();
    }

    private void init(){
        // Requires the application object to be a BaseClass, or this cast throws
        // ClassCastException. The text-to-speech calls go through it.
        baseClass = (BaseClass)getApplicationContext();
        ques = findViewById(R.id.test);                      //Question text
        picked_img = new ArrayList<>();                         //Initializes picked images arraylist
        picked_name = new ArrayList<>();                        //Initializes picked Names arraylist

        //Praise
        praiseGreat = R.string.great;
        praiseGreatJob = R.string.greatjob;
        praiseKeepItUp = R.string.keepitup;

        //Animations
        anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin_zoomout_food);
        fade = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

        //Images
        optionButton1 = findViewById(R.id.button1);
        optionButton2 = findViewById(R.id.button2);
        optionButton3 = findViewById(R.id.button3);
        optionButton4 = findViewById(R.id.button4);
        answerImage = findViewById(R.id.ee);

        //Results
        resultMark1 = findViewById(R.id.result1);
        resultMark2 = findViewById(R.id.result2);
        resultMark3 = findViewById(R.id.result3);
        resultMark4 = findViewById(R.id.result4);

        //Click listeners images
        optionButton1.setOnClickListener(this);
        optionButton2.setOnClickListener(this);
        optionButton3.setOnClickListener(this);
        optionButton4.setOnClickListener(this);
    }


    /**
     * The OPTION extra selects the category and must match one of the names below
     * (case-insensitive). A null extra fails at the first equalsIgnoreCase. An unmatched value
     * leaves activeNames and activeImages null, and pickPictures then fails on activeNames.length.
     */
    private void getIncomingIntent(){
        String option =getIntent().getStringExtra("OPTION");
        setTitle(option + " Examen");

        //Set data to active array and image to be displayed
        if(option.equalsIgnoreCase("Alfabetos")){
            questionType = 1;                                //This is used for Question generation
            activeNames = alphabetLabels;
            activeImages = alphabetImages;
        }else if(option.equalsIgnoreCase("Números")){
            questionType = 2;                                //This is used for Question generation
            activeNames = numberLabels;
            activeImages = numberImages;
        }else if(option.equalsIgnoreCase("Partes del Cuerpo")){
            activeNames = bodyPartLabels;
            activeImages = bodyPartImages;
        }else if(option.equalsIgnoreCase("Flores")){
            activeNames = flowerLabels;
            activeImages = flowerImages;
        }else if(option.equalsIgnoreCase("Aves")){
            activeNames = birdLabels;
            activeImages = birdImages;
        }else if(option.equalsIgnoreCase("Frutas")){
            activeNames = fruitLabels;
            activeImages = fruitImages;
        }else if(option.equalsIgnoreCase("Vegetales")){
            activeNames = vegetableLabels;
            activeImages = vegetableImages;
        }else if(option.equalsIgnoreCase("Vehiculos")){
            activeNames = vehicleLabels;
            activeImages = vehicleImages;
        }else if(option.equalsIgnoreCase("Formas")){
            activeNames = shapeLabels;
            activeImages = shapeImages;
        }else if(option.equalsIgnoreCase("Animales")){
            activeNames = animalLabels;
            activeImages = animalImages;
        }else if(option.equalsIgnoreCase("Colores")){
            questionType = 3;                                //This is used for Question generation
            activeNames = colorLabels;
            activeImages = colorImages;
        }
        // pickPictures must run before game_set, because game_set reads the picked lists that
        // pickPictures fills.
        pickPictures();                                //Changing And Setting Images and other Necessary data
        game_set();                             //Options Then Answer

        //Adjust required Scale Type
        if(option.equalsIgnoreCase("Colores") || option.equalsIgnoreCase("Flores"))
        {
            optionButton1.setScaleType(ImageView.ScaleType.FIT_XY);
            optionButton2.setScaleType(ImageView.ScaleType.FIT_XY);
            optionButton3.setScaleType(ImageView.ScaleType.FIT_XY);
            optionButton4.setScaleType(ImageView.ScaleType.FIT_XY);
            answerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    /**
     * Shows the first four picked items on the four buttons and asks about one of them. It reads
     * indices 0 to 3, and pickPictures always picks at least four distinct images.
     */
    private void game_set() {
        Glide.with(this).load(picked_img.get(0)).into(optionButton1);  //Showing the picked images
        optionButton1.startAnimation(fade);                                 //Adding fade in effect
        Glide.with(this).load(picked_img.get(1)).into(optionButton2);
        optionButton2.startAnimation(fade);
        Glide.with(this).load(picked_img.get(2)).into(optionButton3);
        optionButton3.startAnimation(fade);
        Glide.with(this).load(picked_img.get(3)).into(optionButton4);
        optionButton4.startAnimation(fade);

        // Inclusive range: (3 - 0) + 1 = 4 gives nextInt(4), so 0..3. The value is both the index
        // into picked_name and picked_img and the position of the correct button.
        answer = getRandomNumber(0, 3);

        // questionType 1 (alphabet), 2 (numbers) and 3 (colours) each get their own wording; 0, used by
        // every other category, falls through to the generic question.
        if(questionType==1){
            ques_text="¿"+picked_name.get(answer) +" "+getString(R.string.elFor);
        }else if(questionType == 2){
            ques_text=getString(R.string.whereIs)+" "+picked_name.get(answer)+"?";
        }else if(questionType == 3){
            ques_text=getString(R.string.whereIsTheColor)+" "+picked_name.get(answer)+"?";
        }
        else{
            ques_text=getString(R.string.whereIsThe)+" "+picked_name.get(answer)+"?";
        }
        ques.setText(ques_text);

        //Play Voice
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            baseClass.ConvertTextToSpeech(ques_text, 1.0F);
        }
        }, 100);
    }

    /**
     * Both bounds are inclusive, and min must not exceed max, or nextInt receives a non-positive
     * bound and throws.
     */
    private int getRandomNumber(int min, int max) { //Put the number lower to higher
        return new Random().nextInt((max - min) + 1) + min;
    }

    @Override
    public void onClick(View v) {
        // Each button's check value equals its position in the picked lists. This is what makes
        // the comparison with answer meaningful. wrong and greet also read check to choose which
        // result mark to show.
        if(v==optionButton1){
            check=0;
            if(check==answer){
                greet();                        //Show congratulation
            }else{
                wrong();                         //Try again
            }
        }else if(v==optionButton2){
            check=1;
            if(check==answer){
                greet();                      //Show congratulation
            }else{
                wrong();                    //Try again
            }
        }else if(v==optionButton3){
            check=2;
            if(check==answer){
                greet();                         //Show congratulation
            }else{
                wrong();                          //Try again
            }
        }
        else if(v==optionButton4){
            check=3;
            if(check==answer){
                greet();                          //Show congratulation
            }else{
                wrong();                            //Try again
            }
        }
    }

    public void wrong(){
        //Read Text
        baseClass.ConvertTextToSpeech(getString(R.string.wrong), 1.1F);
        Toast.makeText(this, "Incorrecto", Toast.LENGTH_SHORT).show();

        //Show Unsuccessful Result
        if(check == 0) {
            resultMark1.setVisibility(View.VISIBLE);
            resultMark1.setImageResource(R.drawable.cross_red);
        }
        else if (check == 1){
            resultMark2.setVisibility(View.VISIBLE);
            resultMark2.setImageResource(R.drawable.cross_red);
        }
        else if (check == 2){
            resultMark3.setVisibility(View.VISIBLE);
            resultMark3.setImageResource(R.drawable.cross_red);
        }
        else if (check == 3){
            resultMark4.setVisibility(View.VISIBLE);
            resultMark4.setImageResource(R.drawable.cross_red);
        }
    }

    public void greet(){
        //Show Successful Result
        if(check == 0) {
            resultMark1.setVisibility(View.VISIBLE);
            resultMark1.setImageResource(R.drawable.tick);
            // All four buttons are disabled, which blocks further answers during the 1600 ms
            // pause. All four are re-enabled in the delayed reset.
            optionButton1.setEnabled(false);optionButton2.setEnabled(false);optionButton3.setEnabled(false);optionButton4.setEnabled(false);
        }
        else if (check == 1){
            resultMark2.setVisibility(View.VISIBLE);
            resultMark2.setImageResource(R.drawable.tick);
            optionButton1.setEnabled(false);optionButton2.setEnabled(false);optionButton3.setEnabled(false);optionButton4.setEnabled(false);
        }
        else if (check == 2){
            resultMark3.setVisibility(View.VISIBLE);
            resultMark3.setImageResource(R.drawable.tick);
            optionButton2.setEnabled(false);optionButton3.setEnabled(false);optionButton4.setEnabled(false);optionButton1.setEnabled(false);
        }
        else if (check == 3){
            resultMark4.setVisibility(View.VISIBLE);
            resultMark4.setImageResource(R.drawable.tick);
            optionButton2.setEnabled(false);optionButton3.setEnabled(false);optionButton4.setEnabled(false);optionButton1.setEnabled(false);
        }

        int success_text;
        Random r = new Random();
        // nextInt(3) gives 0..2, one value per praise string.
        int i = r.nextInt(3);
        if(i == 0) {
            success_text = praiseGreatJob;
        }
        else if(i ==1) {
            success_text = praiseGreat;
        }
        else
        {
            success_text = praiseKeepItUp;
        }
        //Read Text
        baseClass.ConvertTextToSpeech(getString(success_text), 1.1F);
        Toast.makeText(this, "Correcta", Toast.LENGTH_SHORT).show();

        //Set Image
        Glide.with(this).load(picked_img.get(answer)).into(answerImage);
        // After 1600 ms the round resets and a new one is built, unless the quiz has been left.
        // Clearing both lists must come before pickPictures, since pickPictures only appends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) return;
                //Runs After Some time
                picked_img.clear();                     //Resets array values for next instance
                picked_name.clear();
                ques.setText(" ");                  //Erase question text

                //Re-enable buttons
                optionButton1.setEnabled(true);
                optionButton2.setEnabled(true);
                optionButton3.setEnabled(true);
                optionButton4.setEnabled(true);

                //Remove previous marks
                if(resultMark1.getVisibility()==View.VISIBLE)
                {
                    resultMark1.setVisibility(View.INVISIBLE);
                }
                if(resultMark2.getVisibility()==View.VISIBLE)
                {
                    resultMark2.setVisibility(View.INVISIBLE);
                }
                if(resultMark3.getVisibility()==View.VISIBLE)
                {
                    resultMark3.setVisibility(View.INVISIBLE);
                }
                if(resultMark4.getVisibility()==View.VISIBLE)
                {
                    resultMark4.setVisibility(View.INVISIBLE);
                }
                pickPictures();   //Create new Values
                game_set();      //Set Values to screen
            }

        }, 1600);
    }

    /**
     * Appends to picked_img and picked_name without clearing them. Callers must clear both first,
     * or old items stay at the front and game_set keeps showing them. The two lists stay
     * index-aligned because they are always added to together.
     */
    private void pickPictures(){
        Random r=new Random();

        int totalcount=activeNames.length;
        int rand = 0;
        // Makes at least totalcount draws with replacement, and more until four items are picked,
        // and keeps only unseen images with unseen names, so no two options answer to one name.
        // The list size therefore varies from round to round, between 4 and totalcount, and its
        // order is the draw order. That order is what shuffles the four options.
        for(int i=0;i<totalcount || picked_img.size()<4;i++){
            rand = r.nextInt(totalcount);
            //Add picked item to both arrays so image and name stay at the same index
            if(!picked_img.contains(activeImages[rand]) && !picked_name.contains(activeNames[rand])) {
                picked_img.add(activeImages[rand]);
                picked_name.add(activeNames[rand]);
            }
        }
    }

    //Functions
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:   //when back button pressed

                // finish does not end the activity immediately, so the speech stop and the resets
                // below still run.
                finish();
                baseClass.tts.stop();
                picked_img.clear();
                picked_name.clear();
                questionType = 0;
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
       // Stops any speech still playing when leaving. That includes the delayed question speech,
       // which may not have started yet.
       super.onBackPressed();
        questionType = 0;
        baseClass.tts.stop();
        picked_img.clear();
        picked_name.clear();
    }

    @Override
    protected void onDestroy() {
        // Stops speech here too, because the activity can be destroyed without either back path
        // running.
        super.onDestroy();
        baseClass.tts.stop();
        questionType = 0;
    }
}
