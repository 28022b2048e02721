-- Source of src/main/assets/yogadb.db; remake it with:
--   rm -f src/main/assets/yogadb.db && sqlite3 src/main/assets/yogadb.db < data/yogadb.sql
-- Columns stand in the order ReminderUtil reads them. The reminder tables are not here:
-- ReminderUtil creates them.
CREATE TABLE poses(id INTEGER PRIMARY KEY, name TEXT, description TEXT, image_number INTEGER);
CREATE TABLE routine_description(routine_id INTEGER PRIMARY KEY, routine_name TEXT, routine_numposes INTEGER);
CREATE TABLE routine_poses(routine_id INTEGER, pose_id INTEGER);
CREATE TABLE guidlines(id INTEGER PRIMARY KEY, description TEXT);
CREATE TABLE heathtips(id INTEGER PRIMARY KEY, name TEXT, description TEXT);

-- The poses of PoseAdapter, in its order, with the numbers of its yo_NN images.
INSERT INTO poses VALUES
(1, 'Mermaid Pose', 'Sit with both legs folded to one side and reach the opposite arm up and over. Hold and breathe into the side of the body.', 1),
(2, 'Bound Angle', 'Sit tall, bring the soles of the feet together and let the knees fall open. Hold the feet and lengthen the spine.', 2),
(3, 'Warrior', 'Step one foot back, bend the front knee over the ankle and raise both arms. Keep the hips square and the back leg strong.', 3),
(4, 'Cobra Pose', 'Lie face down with the hands under the shoulders and lift the chest while the hips stay on the floor. Keep the elbows soft.', 4),
(5, 'Dancer Pose', 'Stand on one leg, hold the other foot behind you and reach the free arm forward. Kick the foot into the hand to lift the leg.', 5),
(6, 'Seated Boat', 'Sit on the sit bones, lean back a little and lift the legs so the body forms a V. Reach the arms forward.', 6),
(7, 'Tree Pose', 'Stand on one leg and place the other foot on the inner thigh or calf. Bring the palms together in front of the chest.', 8),
(8, 'Standing Back Bend', 'Stand with the feet hip-width apart, hands on the lower back, and gently arch backwards. Lift the chest rather than dropping the head.', 9),
(9, 'Back Bend', 'Lie on the back, place the hands beside the ears and press up into an arch. Come down slowly.', 10),
(10, 'Reclining Leg Pose', 'Lie on the back and raise one leg, holding it with the hands or a strap. Keep the other leg long on the floor.', 11),
(11, 'Reverse Plank', 'Sit with the legs long, hands behind the hips, and lift the hips until the body is one straight line facing up.', 12),
(12, 'Standing Forward Bend Variation', 'Fold forward from the hips with the hands clasped behind the back and let the arms fall towards the floor.', 13),
(13, 'Leg Hold', 'Stand tall, lift one knee and hold the shin or foot. Keep the standing leg firm and the chest lifted.', 14),
(14, 'Head to Knee 1', 'Sit with one leg long and the other foot against the inner thigh, then fold over the long leg.', 15),
(15, 'Standing Forward Bend', 'From standing, fold forward from the hips and let the head hang. Bend the knees as much as needed.', 16),
(16, 'Superman pose', 'Lie face down and lift the arms, chest and legs off the floor at the same time. Look down to keep the neck long.', 17),
(17, 'Inverted Triangle', 'With the legs wide, twist the torso and place one hand by the opposite foot while the other arm reaches up.', 18),
(18, 'Half Moon Balance', 'Balance on one leg and one hand, lifting the other leg level with the hip and opening the chest to the side.', 19),
(19, 'Bow Pose', 'Lie face down, bend the knees and hold the ankles, then lift the chest and thighs off the floor.', 20),
(20, 'Eagle Pose', 'Cross one thigh over the other and wrap the arms, then sink the hips as if sitting on a chair.', 21),
(21, 'Head to Knee 2', 'Stand with one leg forward and fold over it, bringing the forehead towards the knee.', 22),
(22, 'Child''s pose', 'Kneel, sit back on the heels and fold forward with the forehead on the floor. Rest the arms beside the body.', 23),
(23, 'Plank Pose', 'Hold the top of a push-up with the body in one straight line from head to heels.', 24),
(24, 'Leg Straight Out', 'Sit tall and stretch one leg straight out in front, lifting it off the floor with the thigh muscles.', 27),
(25, 'Pyramid Pose', 'Step one foot back, keep both legs straight and fold over the front leg with a flat back.', 29),
(26, 'Hands Together', 'Stand tall with the feet together and press the palms together in front of the heart. Breathe slowly.', 30),
(27, 'Standing Side Bend Pose', 'Stand tall, raise both arms overhead and bend to one side, then to the other.', 31),
(28, 'T-pose', 'Stand on one leg and tip forward until the body and the lifted leg form a T, with the arms out to the sides.', 32),
(29, 'Hands Forward Knee', 'Kneel and reach the hands forward on the floor, keeping the hips over the knees.', 35),
(30, 'Camel Pose', 'Kneel with the hips over the knees, reach back for the heels and lift the chest towards the ceiling.', 36),
(31, 'Side Plank Hold', 'Balance on one hand and the side of one foot, lifting the hips so the body is a straight line.', 37),
(32, 'Crow Pose', 'Squat, place the hands on the floor, rest the knees on the upper arms and lean forward until the feet lift.', 39),
(33, 'Standing Head to Knee Crane Pose', 'Stand on one leg, draw the other knee to the chest and bring the forehead towards it.', 40),
(34, 'Sitting Forward Bend', 'Sit with both legs long and fold forward from the hips, reaching for the feet.', 41),
(35, 'Hands and one leg pose', 'From hands and knees, stretch one leg back level with the hips and hold.', 42),
(36, 'Staff Pose', 'Sit with the legs together and straight, the hands beside the hips and the spine tall.', 43),
(37, 'Downward Dog', 'From hands and knees, lift the hips up and back so the body forms an upside-down V.', 46),
(38, 'Cat Hold', 'On hands and knees, round the back towards the ceiling and tuck the chin, then hold.', 48),
(39, 'Wind Relieving Pose', 'Lie on the back and hug one or both knees to the chest, keeping the lower back on the floor.', 50);

INSERT INTO routine_description VALUES
(1, 'Morning Stretch', 5),
(2, 'Balance', 5),
(3, 'Back Care', 5),
(4, 'Core Strength', 5),
(5, 'Flexibility', 5),
(6, 'Evening Relax', 4);

INSERT INTO routine_poses VALUES
(1, 26), (1, 27), (1, 15), (1, 3), (1, 37),
(2, 7), (2, 5), (2, 20), (2, 28), (2, 18),
(3, 22), (3, 38), (3, 4), (3, 16), (3, 39),
(4, 23), (4, 31), (4, 6), (4, 11), (4, 32),
(5, 2), (5, 14), (5, 34), (5, 25), (5, 1),
(6, 36), (6, 10), (6, 39), (6, 22);

INSERT INTO guidlines VALUES
(1, 'Practise on an empty stomach, two to three hours after a meal.'),
(2, 'Use a non-slip mat on a flat floor and wear clothes you can move in.'),
(3, 'Breathe slowly through the nose and never hold the breath in a pose.'),
(4, 'Stop at the first sign of pain; a stretch should feel strong, not sharp.'),
(5, 'End each practice with a few minutes of rest lying on the back.');

INSERT INTO heathtips VALUES
(1, 'Drink water', 'Drink a glass of water when you wake up and keep a bottle close during the day.'),
(2, 'Sleep well', 'Go to bed at the same time each night and aim for seven to nine hours of sleep.'),
(3, 'Walk daily', 'A brisk walk of thirty minutes a day keeps the heart and the joints healthy.'),
(4, 'Eat greens', 'Fill half of each plate with vegetables of different colours.');
